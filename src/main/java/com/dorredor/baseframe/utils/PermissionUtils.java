/*
 * Entry point for runtime permission requests. On Android 6.0 and above it builds a PermissionX
 * request that explains its reasons before asking, through PermissionRationaleHandler, and reports
 * the outcome through PermissionResultAction. Below 6.0 it reports success at once.
 */
package com.dorredor.baseframe.utils;

import android.os.Build;

import androidx.fragment.app.FragmentActivity;

import com.permissionx.guolindev.PermissionX;
import com.permissionx.guolindev.request.PermissionBuilder;

import java.util.HashMap;
import java.util.List;

public final class PermissionUtils {

    public interface PermissionResultCallback {
        void onPermissionResult(boolean granted,List<String> permissionGranted,List<String> permissionDenied);
    }

    /**
     * Shared mutable map handed to every rationale dialog; its contents are whatever callers put
     * in before requesting.
     */
    public static HashMap<String,String> extras = new HashMap<>();
    private static final String TAG = PermissionUtils.class.getSimpleName();
    private static int lastRequestCode = -1;

    public static void requestPermissions(final FragmentActivity activity, final String[] permissions,
                                          final PermissionResultCallback callback){
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            PermissionBuilder permissionRequest = PermissionX.init(activity).permissions(permissions);
            permissionRequest.explainReasonBeforeRequest();
            permissionRequest.onExplainRequestReason(new PermissionRationaleHandler(activity,permissions,callback));
            permissionRequest.request(new PermissionResultAction(callback));
        }else{
            // Before 6.0, permissions are granted at install, so the callback gets true with null
            // lists, and callers must accept null granted and denied lists.
            callback.onPermissionResult(true,null,null);
        }
    }
}
