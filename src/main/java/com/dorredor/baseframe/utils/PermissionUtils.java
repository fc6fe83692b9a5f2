package com.dorredor.baseframe.utils;

import android.os.Build;

import androidx.fragment.app.FragmentActivity;

import java.util.HashMap;
import java.util.List;

public final class PermissionUtils {

    public interface PermissionResultCallback {
        void onPermissionResult(boolean granted,List<String> permissionGranted,List<String> permissionDenied);
    }

    public static HashMap<String,String> extras = new HashMap<>();
    private static final String TAG = PermissionUtils.class.getSimpleName();
    private static int lastRequestCode = -1;

    public static void requestPermissions(final FragmentActivity activity, final String[] permissions,
                                          final PermissionResultCallback callback){
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            c.r.a.c.i permissionRequest = c.r.a.b_2.a(activity).a(permissions);
            permissionRequest.a();
            permissionRequest.a(new PermissionRationaleHandler(activity,permissions,callback));
            permissionRequest.a(new PermissionResultAction(callback));
        }else{
            callback.onPermissionResult(true,null,null);
        }
    }
}
