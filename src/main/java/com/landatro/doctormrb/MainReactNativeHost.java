/*
 * React Native host that tells the runtime which native modules to load and names its JavaScript
 * entry module. MainApplication creates one and returns it from getReactNativeHost. Developer
 * support is off, and the package list swaps the core React package for an HTTPS-aware one when
 * configuration enables HTTPS.
 */
package com.landatro.doctormrb;

import android.app.Application;

import com.RNFetchBlob.RNFetchBlobPackage;
import com.beefe.picker.PickerViewPackage;
import com.landatro.doctormrb.common.settings.ConfigProvider;
import com.landatro.doctormrb.common.request.react.HttpsReactPackage;
import com.landatro.doctormrb.rn.JsNativePackage;
import com.landatro.doctormrb.rn.WebviewPackage;
import com.burnweb.rnwebview.RNWebViewPackage;
import com.facebook.react.ReactNativeHost;
import com.facebook.react.ReactPackage;
import com.facebook.react.shell.MainReactPackage;
import com.reactnativecommunity.androidprogressbar.RNCProgressBarPackage;
import com.reactnativecommunity.art.ARTPackage;
import com.reactnativecommunity.geolocation.GeolocationPackage;
import com.reactnativecommunity.viewpager.RNCViewPagerPackage;
import com.reactnativecommunity.webview.RNCWebViewPackage;
import com.rnfs.RNFSPackage;
import com.rnim.rn.audio.ReactNativeAudioPackage;
import com.swmansion.gesturehandler.react.RNGestureHandlerPackage;
import com.syanpicker.RNSyanImagePickerPackage;
import com.zmxv.RNSound.RNSoundPackage;

import fr.greweb.reactnativeviewshot.RNViewShotPackage;
import org.wonday.pdf.RCTPdfView;

import java.util.Arrays;
import java.util.List;

class MainReactNativeHost extends ReactNativeHost {
    /**
     * Stored as passed; when built by MainApplication it is the same object as the application
     * handed to the base class.
     */
    final MainApplication mainApplication;

    MainReactNativeHost(MainApplication mainApplication, Application application) {
        super(application);
        this.mainApplication = mainApplication;
    }

    @Override
    public boolean getUseDeveloperSupport() {
        // Returning false runs the host without the development server and dev menu, so JavaScript
        // comes from the packaged bundle.
        return false;
    }

    @Override
    protected List<ReactPackage> getPackages() {
        // The HTTPS flag is read each time the list is built; exactly one of HttpsReactPackage or
        // MainReactPackage goes in, never both, so the core modules are not registered twice.
        return Arrays.asList(
                new RNWebViewPackage(),
                ConfigProvider.getInstance().isHttpsEnabled() ? new HttpsReactPackage()
                        : new MainReactPackage(),
                new RNCViewPagerPackage(),
                new GeolocationPackage(),
                new RNCWebViewPackage(),
                new PickerViewPackage(),
                new RNSyanImagePickerPackage(),
                new RNGestureHandlerPackage(),
                new JsNativePackage(),
                new WebviewPackage(),
                new ReactNativeAudioPackage(),
                new RNSoundPackage(),
                new RNFSPackage(),
                new RNViewShotPackage(),//截屏
                new ARTPackage(),
                new RCTPdfView(),
                new RNCProgressBarPackage(),
                new RNFetchBlobPackage() //文件相关的
        );
    }

    @Override
    protected String getJSMainModuleName() {
        // Entry module name the host uses to find the root of the JavaScript bundle.
        return "index";

    }
}
