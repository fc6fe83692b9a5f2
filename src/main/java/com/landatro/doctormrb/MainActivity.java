package com.landatro.doctormrb;

import com.facebook.react.ReactActivity;

public class MainActivity extends ReactActivity {

    /**
     * Returns the name of the main component registered from JavaScript.
     * This is used to schedule rendering of the component.
     */
    @Override
    protected String getMainComponentName() {
        // This must equal the name the JavaScript side registers with AppRegistry, or no root
        // component is found.
        return "MocireDoctor";
    }
}
