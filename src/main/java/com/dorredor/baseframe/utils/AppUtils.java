/*
 * Static helpers built on the application context held by AppContextHolder. They exit through
 * BaseApplication, look up app labels through PackageManager and check whether a package is
 * installed; blank package names short-circuit to null or false.
 */
package com.dorredor.baseframe.utils;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.dorredor.baseframe.BaseApplication;

/**
 * 应用相关工具类
 */
public final class AppUtils {

    public static Application getApp(){
        return (Application) AppContextHolder.get();
    }

    /**
     * Leaves the app: finishes every live activity.
     */
    public static void exitApp(){
        // Does nothing when the held context is not a BaseApplication.
        Context app = AppContextHolder.get();
        if (app instanceof BaseApplication) {
            ((BaseApplication) app).finishAllActivities();
        }
    }

    public static String getAppName(){
        return getAppName(AppContextHolder.get().getPackageName());
    }

    public static boolean isInstalled(String pkg){
        // A blank name returns false without a lookup; otherwise a package counts as installed
        // when AppUpdateCallback.getPackageInfo returns non-null.
        return !isBlank(pkg) && !(AppUpdateCallback.getPackageInfo(pkg) == null);
    }
    /**
     * True for null, empty or all-whitespace input: three spaces give true, " a " gives false.
     */
    private static boolean isBlank(String str){
        if(str == null)return true;
        int length = str.length();
        for(int i=0;i<length;i++){
            if(!Character.isWhitespace(str.charAt(i))){
                return false;
            }
        }
        return true;
    }

    public static String getAppName(String pkgName){
        if(isBlank(pkgName)){
            return null;
        }
        try {
            PackageManager pkManager = AppContextHolder.get().getPackageManager();
            PackageInfo p = pkManager.getPackageInfo(pkgName, 0);
            if(p != null){
                // Returns the application label; a missing package prints the stack trace and
                // falls through to null.
                return p.applicationInfo.loadLabel(pkManager).toString();
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return null;
    }}
