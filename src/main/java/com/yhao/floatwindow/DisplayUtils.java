/*
 * Display helpers that inflate a layout with no parent and read the size of the default display.
 * The size is read once into a static Point that both getters share. Later calls therefore return
 * that first reading, even after a rotation or when given another context.
 */
package com.yhao.floatwindow;

import android.content.Context;
import android.graphics.Point;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

class DisplayUtils {
    private static Point sSize;

    static View inflateView(Context context, int resource){
        LayoutInflater layoutInflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // With a null root, the layout_ attributes on the layout's root element are not applied.
        return layoutInflater.inflate(resource, null);
    }

    static int getScreenWidth(Context context){
        if(sSize==null){
            sSize = new Point();
            WindowManager windowManager = (WindowManager)context.getSystemService(Context.WINDOW_SERVICE);
            Display defaultDisplay = windowManager.getDefaultDisplay();
            defaultDisplay.getSize(sSize);
        }
        return sSize.x;
    }


    static int getScreenHeight(Context context){
        if(sSize==null){
            sSize = new Point();
            WindowManager windowManager = (WindowManager)context.getSystemService(Context.WINDOW_SERVICE);
            Display defaultDisplay = windowManager.getDefaultDisplay();
            defaultDisplay.getSize(sSize);
        }
        return sSize.y;
    }
}
