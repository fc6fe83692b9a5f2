/*
 * Runnable that shows the shared PicturePopup over the bridge's activity field, passing the script
 * string through unchanged.
 */
package com.landatro.mocire.hybird;

import com.landatro.mocire.hybird.navigation.PicturePopup;

class ScriptCallRunnable implements Runnable

{

    final WebviewBridgeActivity.JsBridge owner;

    final String script;



    ScriptCallRunnable(WebviewBridgeActivity.JsBridge jsBridge, String script)

    {

        super();

        owner = jsBridge;

        this.script = script;

    }



    public void run()

    {

        PicturePopup.getInstance().show(owner.activity, script);

    }

}
