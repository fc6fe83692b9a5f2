/*
 * Keeps one wrapper per SharedPreferences file name in a static map, so repeated getInstance calls
 * with the same name share one object. Blank names map to the file "spUtils", which getDefault
 * uses. Writes go through apply, so memory is updated at once and disk later. Getters without a
 * default return an empty string, -1 or false.
 */
package com.dorredor.baseframe.utils;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashMap;
import java.util.Map;

public final class SpUtils {
    /**
     * Keyed by the file name after blank names are replaced; entries are never removed.
     */
    private static Map<String,SpUtils> instances = new HashMap<>();
    private SpUtils(String str){
        this.prefs = AppContextHolder.get().getSharedPreferences(str,Context.MODE_PRIVATE);
    }

    private SharedPreferences prefs;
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

    /**
     * getInstance(null), getInstance("") and getInstance("  ") all return the same "spUtils"
     * instance.
     */
    public static SpUtils getInstance(String str){
        if(isBlank(str)){
            str = "spUtils";
        }
        SpUtils spUtils = instances.get(str);
        if(spUtils == null){
            spUtils = new SpUtils(str);
            instances.put(str,spUtils);
        }
        return spUtils;
    }

    public static SpUtils getDefault(){
        return getInstance("");
    }

    public void putString2(String str,String val){
        // Each put opens its own editor, so several puts are separate apply calls rather than one
        // batch.
        prefs.edit().putString(str,val).apply();
    }
    public void putLong2(String str,long val){
        prefs.edit().putLong(str,val).apply();
    }
    public void putBoolean2(String str,boolean val){prefs.edit().putBoolean(str,val).apply();}
    public String getString(String key){
        return getString(key,"");
    }

    public String getString(String key,String defaultStr){
        return prefs.getString(key,defaultStr);
    }
    public long getLong(String key){
        return getLong(key,-1L);
    }

    public long getLong(String key,long defaultLong){
        return prefs.getLong(key,defaultLong);
    }

    public boolean getBoolean(String key){
        return getBoolean(key,false);
    }

    public boolean getBoolean(String key,boolean defaultBoolean){
        return prefs.getBoolean(key,defaultBoolean);
    }

    public void clear2(){
        prefs.edit().clear().apply();
    }
}
