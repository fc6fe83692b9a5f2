/*
 * React Native view manager registered as "ReactWebview" that creates WebViews and maps JavaScript
 * props onto them. "url" and "dataString" load content. The boolean props set the matching
 * WebSettings for JavaScript, wide viewport, zoom support, zoom controls and overview mode. Below
 * API 21 it picks an initial scale from the screen width, and every view it makes consumes long
 * clicks.
 */
package com.landatro.doctormrb.rn;

import android.content.Context;
import android.os.Build;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.facebook.react.uimanager.SimpleViewManager;
import com.facebook.react.uimanager.ThemedReactContext;
import com.facebook.react.uimanager.annotations.ReactProp;
import com.dorredor.baseframe.BaseApplication;

public class ReactWebview extends SimpleViewManager<WebView> {
    @Override
    public String getName() {
        return  "ReactWebview";
    }

    @ReactProp(name ="url")
    public void setLoadUrl(WebView view, String url) {
        view.loadUrl(url);
    }

    @ReactProp(name ="dataString")
    public void setLoadData(WebView view, String HtmlStr) {
        // The string is loaded as UTF-8 text/html with no base URL or history URL.
        view.loadDataWithBaseURL(null, HtmlStr, "text/html", "utf-8", null);
    }

    @ReactProp(name = "js")
    public void setJavaScriptEnabled(WebView view, boolean enabled) {
        view.getSettings().setJavaScriptEnabled(enabled);
    }

    @ReactProp(name = "viewPort")
    public void setUseWideViewPort(WebView view, boolean flag) {
        view.getSettings().setUseWideViewPort(flag);
    }

    @ReactProp(name = "DisplayZoomControls")
    public void setDisplayZoomControls(WebView view, boolean flag) {
        view.getSettings().setDisplayZoomControls(flag);
    }

    @ReactProp(name = "SupportZoom")
    public void setSupportZoom(WebView view, boolean flag) {
        view.getSettings().setSupportZoom(flag);
    }
    @ReactProp(name = "ZoomControls")
    public void setBuiltInZoomControls(WebView view, boolean flag) {
        view.getSettings().setBuiltInZoomControls(flag);
    }
    @ReactProp(name = "viewMode")
    public void setLoadWithOverviewMode(WebView view, boolean flag) {
        WebSettings settings = view.getSettings();
        // Setting "viewMode" also switches the layout algorithm to NARROW_COLUMNS, whatever flag
        // is passed.
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        settings.setLoadWithOverviewMode(flag);
    }

    @Override
    @SuppressWarnings("deprecation")
    protected WebView createViewInstance(ThemedReactContext reactContext){
        // Screen metrics come from the application context's window manager, not from the React
        // context.
        WindowManager wm = (WindowManager) BaseApplication.getContext()
                .getSystemService(Context.WINDOW_SERVICE);

//获取屏幕的宽和高
        DisplayMetrics outMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(outMetrics);

        int widthPixels = outMetrics.widthPixels;
        WebView webView = new WebView(reactContext);
        // On API 21 and above the WebView keeps its default scale.
        if (Build.VERSION.SDK_INT < 21){
            Log.e("tag_width", "=======" + widthPixels);
            // Example: a width of 1080 gives 130 percent, 720 gives 100, and 480 gives 25. A width
            // of exactly 1000 gives 100, and exactly 700 gives 25.
            if(widthPixels>1000){
                webView.setInitialScale(130);}
            else if(widthPixels>700){
                webView.setInitialScale(100);}
            else{
                webView.setInitialScale(25);
            }//scalling for low version
            }

        // The listener always returns true, so every long press is consumed and the WebView's
        // default long-press handling does not run.
        webView.setOnLongClickListener(new WebviewLongClickListener(this));
        return webView;
    }

}
