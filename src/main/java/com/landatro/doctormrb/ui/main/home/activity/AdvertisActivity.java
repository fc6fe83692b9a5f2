/*
 * Shows a web page in an X5 WebView, taking its address and title from the launching Intent extras
 * "targeturl" and "targetName". onCreate binds the views, sets the title and hands the address to
 * initWebView, which configures the settings, starts the load and attaches FullScreenChromeClient
 * and CallLinkWebViewClient. FullScreenChromeClient and onConfigurationChanged work together for
 * full-screen video. Showing a custom view hides the top bar and forces landscape, which switches
 * the window to full screen, and hiding it reverses both. The back key and the back area step
 * through the WebView history before finishing, and onDestroy tears the WebView down.
 */
package com.landatro.doctormrb.ui.main.home.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.JXZLDoctor.hessian.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.tencent.smtt.export.external.interfaces.IX5WebChromeClient;
import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;
import com.tencent.smtt.sdk.CookieSyncManager;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.dorredor.baseframe.utils.CaCallback;


public class AdvertisActivity extends FragmentActivity{
    @BindView(R.id.wb_advers)
    WebView wbAdvers;
    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;
    @BindView(R.id.ll_go_back)
    LinearLayout llGoBack;
    @BindView(R.id.fl_video)
    FrameLayout mLayout;
    @BindView(R.id.con_top_layout)
    RelativeLayout conTopLayout;
    @BindView(R.id.fab_delete)
    FloatingActionButton fabDelete;
    /**
     * Read once in onCreate from the Intent extras; either is null when its extra is missing.
     */
    private String targetName, targetUrl;
    /**
     * The full-screen view currently placed in mLayout, and the callback to tell when it goes
     * away. Both are set by onShowCustomView, and onHideCustomView resets customView to null, so
     * null means no full-screen view is showing.
     */
    View customView;
    IX5WebChromeClient.CustomViewCallback customViewCallback;


    /**
     * Keeps the window flags in step with orientation. Portrait clears FLAG_FULLSCREEN and forces
     * the status bar, and landscape does the reverse. So the landscape forced for a full-screen
     * video also hides the status bar.
     */
    @Override
    public void onConfigurationChanged(Configuration configuration) {
        super.onConfigurationChanged(configuration);
        switch (configuration.orientation) {
            case Configuration.ORIENTATION_PORTRAIT: {
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
            }
            break;
            case Configuration.ORIENTATION_LANDSCAPE: {
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            }
        }
    }

    @SuppressLint("RestrictedApi")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_advers);
        ButterKnife.bind(this);
        Intent intent = getIntent();
        targetUrl = intent.getStringExtra("targeturl");
        targetName = intent.getStringExtra("targetName");
        // The floating button starts hidden, and FullScreenChromeClient sets it to GONE again
        // whenever a custom view is shown or hidden.
        fabDelete.setOnClickListener(new AdvertisFullscreenExitListener(this));
        // Concatenating with an empty string turns a missing title into the text "null" instead of
        // passing null to setText.
        tvTopTitle.setText("" + targetName);
        fabDelete.setVisibility(View.GONE);
        initWebView(targetUrl);


    }


    /**
     * Stops and detaches the WebView, stops cookie sync, destroys the view and drops the
     * reference. Any Throwable during teardown is printed and swallowed, and the finally block
     * makes sure super.onDestroy still runs.
     */
    @Override
    protected void onDestroy() {
        try {
            if (null != wbAdvers) {
                wbAdvers.stopLoading();
                wbAdvers.removeAllViewsInLayout();
                wbAdvers.removeAllViews();
                wbAdvers.setWebViewClient(null);
                CookieSyncManager.getInstance().stopSync();
                wbAdvers.destroy();
                wbAdvers = null;
            }

        } catch (Throwable ex) {

            ex.printStackTrace();

        } finally {
            super.onDestroy();
        }
    }

    /**
     * 初始化webview
     */
    private void initWebView(String targetUrl) {
        // Resizes the window for the soft keyboard and starts with the keyboard hidden.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        // Several settings below are set twice. The file-access flags set true here are all set
        // false again by disableFileAccess after this block, so that later call decides their
        // final values.
        WebSettings webSettings = wbAdvers.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);//支持javascript打开新的窗口
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setSupportMultipleWindows(true);
        webSettings.setDomStorageEnabled(true);//开启DOM storage API功能
        webSettings.setGeolocationEnabled(true);//开启地理位置支持
        webSettings.setAppCacheEnabled(true);//开启可以缓存网页的功能
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);//不使用缓存:
        webSettings.setAllowUniversalAccessFromFileURLs(true);
        webSettings.setSupportZoom(true);           //是否可以缩放
        webSettings.setBuiltInZoomControls(true);   //启用内置缩放
        webSettings.setDisplayZoomControls(false);  //是否隐藏原生的缩放控件
        webSettings.setPluginsEnabled(true);//支持插件
        webSettings.setAllowUniversalAccessFromFileURLs(true);
        webSettings.setAllowFileAccessFromFileURLs(true);
        webSettings.setAllowFileAccess(true);
        webSettings.setJavaScriptEnabled(true);//js可用
        // Mixed content mode exists only from API 21, so older devices skip this call.
        if (android.os.Build.VERSION.SDK_INT >= 21) {
            webSettings.setMixedContentMode(android.webkit.WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);//混合内容兼容模式
        }
        // Runs after the block above, so file, content and file-URL access always end up disabled.
        disableFileAccess(webSettings);
        removeJsInterfaces(wbAdvers);

        wbAdvers.loadUrl(targetUrl);
        wbAdvers.removeJavascriptInterface("searchBoxJavaBridge_");

        webSettings.setPluginState(WebSettings.PluginState.ON);

        // The chrome client handles full-screen video, and the view client handles phone links,
        // SSL errors and in-page navigation.
        wbAdvers.setWebChromeClient(new FullScreenChromeClient());
        wbAdvers.setWebViewClient(new CallLinkWebViewClient());
        wbAdvers.setDrawingCacheEnabled(true);

    }
    /**
     * Back with history goes one page back, and back on the first page finishes the activity. Any
     * other key returns false without going through super.onKeyDown.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        //监听是否点击了“返回键”
        if ((keyCode == KeyEvent.KEYCODE_BACK) && wbAdvers.canGoBack()) {
            wbAdvers.goBack(); //返回上一页面
            return true;
        } else if ((keyCode == KeyEvent.KEYCODE_BACK)) {
            finish();
            return true;
        }
        return false;
    }
    /**
     * Same back behavior as the hardware key, for taps on the ll_go_back area.
     */
    @OnClick(R.id.ll_go_back)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_go_back:
                if (wbAdvers.canGoBack()) {
                    wbAdvers.goBack(); //返回上一页面
                } else {

                    finish();
                }
                break;
        }
    }

    /**
     * Places the page's full-screen view in mLayout above the content, and restores the normal
     * layout when the page leaves full screen.
     */
    private class FullScreenChromeClient extends WebChromeClient {

        @SuppressLint("RestrictedApi")
        @Override
        public void onHideCustomView() {
            super.onHideCustomView();
            // A hide with nothing showing returns at once, so a second hide does nothing.
            if (customView == null) {
                return;
            } else {
                conTopLayout.setVisibility(View.VISIBLE);
                customView.setVisibility(View.GONE);
                // Hide the custom view.
                mLayout.removeView(customView);//隐藏这个视图
                fabDelete.setVisibility(View.GONE);
                customView = null;
                mLayout.setVisibility(View.GONE);
                // Exceptions from the page's callback are ignored, so the return to portrait below
                // still runs.
                try {
                    customViewCallback.onCustomViewHidden();
                } catch (Exception ignored) {
                }
                //设置竖屏显示
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

            }

        }

        @SuppressLint("RestrictedApi")
        @Override
        public void onShowCustomView(View view, IX5WebChromeClient.CustomViewCallback callback) {
            super.onShowCustomView(view, callback);
            // Only one custom view is kept. If one is already showing, the new one is declined at
            // once by reporting it hidden, and the current one stays.
            if (customView != null) {
                callback.onCustomViewHidden();
                return;
            }

            conTopLayout.setVisibility(View.GONE);
            fabDelete.setVisibility(View.GONE);
            customView = view;
            customView.setVisibility(View.VISIBLE);
            customViewCallback = callback;
            mLayout.addView(customView);
            mLayout.setVisibility(View.VISIBLE);
            // bringToFront draws mLayout above the WebView. Forcing landscape next triggers
            // onConfigurationChanged, which turns on full screen.
            mLayout.bringToFront();
            //强制横屏
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);

        }
    }

    private class CallLinkWebViewClient extends WebViewClient {
        @Override
        public void onPageFinished(WebView webView, String str) {
            webView.getSettings().setJavaScriptEnabled(true);
            super.onPageFinished(webView, str);
        }

        /**
         * Every certificate error cancels the load, and no proceed path exists, so a page with a
         * failing certificate never shows.
         */
        @Override
        public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
            //证书错误时取消加载
            sslErrorHandler.cancel();
        }

        /**
         * tel: links become a dial intent and the method returns true. Every other address is
         * loaded into this WebView, then the superclass result is returned.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView webView, String str) {
            if (str.startsWith("tel:")) {
                int lastIndexOf = str.lastIndexOf("/") + 1;
                String substring = str.substring(lastIndexOf);
                Intent callPhone = new Intent(Intent.ACTION_DIAL);
                Uri uri = Uri.parse(substring.startsWith("tel:") ? substring : "tel:" + substring);
                callPhone.setData(uri);
                // Without CALL_PHONE the code only requests the permission with request code 1 and
                // does not dial on this tap. With the permission granted, the dialer opens with
                // the number filled in.
                if (ContextCompat.checkSelfPermission(AdvertisActivity.this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(AdvertisActivity.this, new String[]{Manifest.permission.CALL_PHONE}, 1);
                } else {
                    AdvertisActivity.this.startActivity(callPhone);
                }
            } else {
                webView.loadUrl(str);
                return super.shouldOverrideUrlLoading(webView, str);
            }
            return true;
        }

    }

    /**
     * Removes three named JavaScript interfaces. An exception is logged through CaCallback.log
     * with a fixed tag, and initWebView carries on.
     */
    private void removeJsInterfaces(WebView X5WebView) {
        try {
            X5WebView.removeJavascriptInterface("searchBoxJavaBridge_");
            X5WebView.removeJavascriptInterface("accessibility");
            X5WebView.removeJavascriptInterface("accessibilityTraversal");
        } catch (Exception e) {
            CaCallback.log("WebViewSafeUtil");
        }
    }

    /**
     * Turns off file, content-provider and file-URL cross-origin access. It is called after the
     * settings block, so these are the values that stay in effect.
     */
    private void disableFileAccess(WebSettings webSettings) {
        webSettings.setAllowFileAccess(false);// 设置是否允许WebView使用File协议
        webSettings.setAllowContentAccess(false);// 设置是否允许WebView使用ContentProvider的内容
        webSettings.setAllowFileAccessFromFileURLs(false);// 设置是否允许通过file url加载的 Javascript读取其他的本地文件
        webSettings.setAllowUniversalAccessFromFileURLs(false);// 设置是否允许通过file url加载的 Javascript访问任意来源
    }

}
