/*
 * Shows toasts from the application context with at most one on screen, because every show cancels
 * the previous toast first. Appearance comes from static settings: a custom view held weakly, a
 * text colour applied as a span, a background resource or colour, and gravity with offsets. The
 * value 0x12000000 marks a colour as unset, and -1 marks no background resource.
 */
package com.dorredor.baseframe.utils;

import android.os.Handler;
import android.os.Looper;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

import java.lang.ref.WeakReference;

/**
 *@描述 自定义 Toast 工具类
 */
public final class ToastUtils {
    private static Toast toast;
    private static int gravity = Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM;
    private static int xOffset;
    /**
     * 64 dp in pixels, computed at class load, so AppContextHolder must already hold a context; at
     * density 2.75 this gives 176.5, truncated to 176.
     */
    private static int yOffset = (int)(64* AppContextHolder.get().getResources().getDisplayMetrics().density + 0.5);
    // 0x12000000 表示未设置颜色
    private static int backgroundColor = 0x12000000;
    private static int backgroundRes = -1;
    private static int textColor = 0x12000000;
    /**
     * Held weakly: once the view is no longer referenced elsewhere it is dropped, and plain text
     * toasts are used again.
     */
    private static WeakReference<View> viewRef;
    private static Handler handler = new Handler(Looper.getMainLooper());
    public ToastUtils(){}
    public static void showFormatted(String formatStr,Object... contents){
        showFormatted(formatStr, Toast.LENGTH_SHORT,contents);
    }


    private static void showFormatted(String formatStr,int duration,Object... contents){
        showToast(String.format(formatStr,contents),duration);
    }

    /**
     * @param sequence 提示内容
     */
    public static void showLong(CharSequence sequence) {
        showToast(sequence, Toast.LENGTH_LONG);
    }

    public static void showLongMessage(CharSequence sequence){
        showToast(sequence,Toast.LENGTH_LONG);
    }

    public static void show(CharSequence sequence){
        // Uses LENGTH_LONG, the same as showLong and showLongMessage.
        showToast(sequence,Toast.LENGTH_LONG);
    }

    private static void showToast(CharSequence sequence,int duration){
        // Cancelling first replaces any toast still on screen instead of queueing behind it.
        cancel();
        boolean isCustomView = false;
        if(viewRef != null){
            View view = viewRef.get();
            if(view != null){
                isCustomView = true;
                // With a custom view, the message text is not set on the toast; only the view and
                // duration are.
                toast = new Toast(AppContextHolder.get());
                toast.setView(view);
                toast.setDuration(duration);
            }
        }
        if(!isCustomView){
            if(textColor != 0x12000000){
                // The span covers the whole message, from 0 to its length.
                SpannableString message = new SpannableString(sequence);
                ForegroundColorSpan textSpan = new ForegroundColorSpan(textColor);
                message.setSpan(textSpan,0,message.length(),Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                toast = Toast.makeText(AppContextHolder.get(),message,duration);
            }else{
                toast = Toast.makeText(AppContextHolder.get(),sequence,duration);
            }
        }
        View toastView = toast.getView();
        // A background resource takes precedence over a background colour.
        if(backgroundRes != -1){
            toastView.setBackgroundResource(backgroundRes);
        }else {
            if(backgroundColor != 0x12000000){
                toastView.setBackgroundColor(backgroundColor);
            }
        }
        toast.setGravity(gravity,xOffset,yOffset);
        //显示
        toast.show();
    }

    public static void cancel(){
        // Does nothing when no toast is held; otherwise cancels it and clears the reference.
        if(toast != null){
            toast.cancel();
            toast = null;
        }
    }
}
