/*
 * Receives activity results that React Native forwards and reports a picture to JavaScript as an
 * "RntakePicture" event, using the context of the owning module. Request code 1 sends a file path
 * resolved from the returned URI. Request code 2 sends the camera bitmap, encoded by PhotoHelper
 * into a string. Other request codes send nothing.
 */
package com.landatro.doctormrb.rn;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.util.Log;

import com.landatro.doctormrb.untils.PhotoHelper;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.BaseActivityEventListener;
import com.facebook.react.modules.core.DeviceEventManagerModule;

class PictureResultListener extends BaseActivityEventListener {

    final JsToNativeModule nativeModule;

    PictureResultListener(JsToNativeModule module) {
        nativeModule = module;
    }

    @Override
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(activity, requestCode, resultCode, intent);

        switch (requestCode) {
            // picture picked from the album
            case 1:
                // An event is sent only when an intent came back. With no intent, nothing reaches
                // JavaScript.
                if (intent != null) {
                    Uri uri = intent.getData();
                    String picture = PhotoHelper.getInstance().getPathFromUri(nativeModule.mContext.getCurrentActivity(), uri);
                    Log.e(PictureResultListener.class.getName(), "Uri:" + uri);

                    Arguments.createMap();
                    nativeModule.mContext.getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class).emit("RntakePicture", picture);
                }
                break;
            // photo taken with the camera
            case 2:
                // A result other than RESULT_OK returns before the intent's extras are read, so no
                // event is sent.
                if (resultCode != Activity.RESULT_OK) {
                    return ;
                }
                // The picture is the Bitmap stored in the result's "data" extra, which PhotoHelper
                // then turns into the string that is emitted.
                Bitmap bitmap = (Bitmap) intent.getExtras().get("data");
                String pictrue = PhotoHelper.getInstance().encodeBitmap(bitmap);

                nativeModule.mContext.getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class).emit("RntakePicture", pictrue);
                Log.e(PictureResultListener.class.getName(), "imageBitmap:" + intent.toString());
                break;
        }
    }
}
