/*
 * WebView subclass that builds its own screen around itself. It inflates a layout with a title
 * bar, a close panel, a main area and a full-screen container, then places itself in the main
 * area. Callers show the outer frame returned by getLayout. Its chrome client swaps the page for a
 * full-screen custom view and back, asks the user before granting geolocation, and passes progress
 * and title to the host. The context must be an Activity, because initLayout and the chrome client
 * cast it.
 */
package com.landatro.doctormrb.ui.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.webkit.GeolocationPermissions;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.JXZLDoctor.hessian.R;

public class HTML5WebView extends WebView {
    private Context context;
    /**
     * Area of the inflated layout that holds this WebView.
     */
    private FrameLayout mainContent;
    private FrameLayout contentLayout;
    /**
     * Root of the inflated custom_screen layout.
     */
    private FrameLayout customScreenView;

    /**
     * Holds the custom view while full-screen content is shown. It is hidden otherwise.
     */
    private FrameLayout fullscreenContainer;
    /**
     * -1 is MATCH_PARENT for both dimensions, so the inflated screen fills contentLayout.
     */
    static final FrameLayout.LayoutParams fullScreenParams = new FrameLayout.LayoutParams(-1, -1);

    /**
     * Non-null only while a custom view is shown. It blocks back navigation and any second custom
     * view.
     */
    private View customView;
    /**
     * Saved with customView so onHideCustomView can tell WebView the view was dismissed.
     */
    private WebChromeClient.CustomViewCallback customViewCallback;

    private TextView titleView;
    private ImageView backButton;
    private HTML5WebViewChromeClient chromeClient;
    private LinearLayout forgotPanel;

    /**
     * Returns the frame to set as activity content. The WebView itself already has a parent after
     * initLayout and cannot be added elsewhere.
     */
    public FrameLayout getLayout() {
        return contentLayout;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back goes to the previous page only when no custom view is shown and history exists.
        // Otherwise the default key handling applies.
        if (keyCode == KeyEvent.KEYCODE_BACK && customView == null && canGoBack()) {
            goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void setLayerType(int layerType, Paint paint) {
        // The requested type and paint are ignored. Software rendering with no paint is always
        // applied.
        super.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
    }

    public void setTitle(String title) {
        // Requires titleView, which every constructor finds through initLayout.
        titleView.setText(title);
    }


    public HTML5WebView(Context context) {
        super(context);
        initLayout(context);
    }

    public HTML5WebView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        initLayout(context);
    }

    public HTML5WebView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        initLayout(context);
    }

    private void initLayout(Context context) {
        this.context = context;
        // This cast throws ClassCastException if the context is not an Activity.
        Activity activity = (Activity) this.context;
        contentLayout = new FrameLayout(context);
        // Inflated without a parent, then added to contentLayout below with match-parent params.
        customScreenView = (FrameLayout) LayoutInflater.from(activity).inflate(R.layout.custom_screen, null);
        mainContent = (FrameLayout) customScreenView.findViewById(R.id.main_content);
        fullscreenContainer = (FrameLayout) customScreenView.findViewById(R.id.fullscreen_custom_content);

        backButton = (ImageView) customScreenView.findViewById(R.id.btnBack);
        forgotPanel = (LinearLayout) customScreenView.findViewById(R.id.ll_forgot);
        titleView = (TextView) customScreenView.findViewById(R.id.tvMrTitle);

        contentLayout.addView(customScreenView, fullScreenParams);

        chromeClient = new HTML5WebViewChromeClient();
        // The same instance is kept in chromeClient.
        setWebChromeClient(chromeClient);

        // Callers may replace this client later. ExamCcaActivity does so.
        setWebViewClient(new HTML5WebViewClient());

        WebSettings webSettings = getSettings();
        webSettings.setBuiltInZoomControls(true);// 显示放大缩小按钮
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        webSettings.setUseWideViewPort(true);

        // 设置一些高级选项
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setSavePassword(true);
        webSettings.setSaveFormData(true);
        webSettings.setJavaScriptEnabled(true);

        webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);

        webSettings.setGeolocationEnabled(true);
        webSettings.setGeolocationDatabasePath("/data/data/org.itri.html5webview/databases/");
        webSettings.setDomStorageEnabled(true);


        // From here on this WebView has a parent, which is why callers show getLayout() rather
        // than the WebView.
        mainContent.addView(this);

    }

    /**
     * Handles full-screen custom views, geolocation prompts, progress and titles for this WebView.
     */
    private class HTML5WebViewChromeClient extends WebChromeClient {

        private Bitmap defaultVideoPoster;
        private View loadingProgressView;

        @Override
        public Bitmap getDefaultVideoPoster() {
            // Decoded on the first request and cached for later calls.
            if (defaultVideoPoster == null) {
                defaultVideoPoster = BitmapFactory.decodeResource(
                        getResources(), R.drawable.default_video_poster);
            }

            return defaultVideoPoster;
        }

        @Override
        public View getVideoLoadingProgressView() {
            // Inflated once and then reused.
            if (loadingProgressView == null) {
                LayoutInflater inflater = LayoutInflater.from(context);
                loadingProgressView = inflater.inflate(
                        R.layout.video_loading_progress, null);
            }
            return loadingProgressView;
        }

        @Override
        public void onGeolocationPermissionsShowPrompt(final String origin,
                                                       final GeolocationPermissions.Callback callback) {
            // The dialog cannot be cancelled, so the page always gets an answer. The third
            // argument, false, means the choice is not retained.
            new AlertDialog.Builder(context)
                    .setTitle(origin)
                    .setMessage("是否允许该页面获取您的位置？")
                    .setCancelable(false)
                    .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            callback.invoke(origin, true, false);
                        }
                    })
                    .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            callback.invoke(origin, false, false);
                        }
                    })
                    .show();
        }

        @Override
        public void onHideCustomView() {
            // With no custom view shown there is nothing to undo, so repeated calls do nothing.
            if (customView == null)
                return;

            // 退出全屏隐藏视频播放视图
            customView.setVisibility(View.GONE);

            // Remove the custom view from its container.
            fullscreenContainer.removeView(customView);
            // Clearing this re-enables back navigation in onKeyDown and lets the next
            // onShowCustomView proceed.
            customView = null;
            fullscreenContainer.setVisibility(View.GONE);
            customViewCallback.onCustomViewHidden();
            // Show the content view.
            HTML5WebView.this.setVisibility(View.VISIBLE);
        }

        /**
         * newProgress runs from 0 to 100, but the window progress feature expects 0 to 10000, so
         * 50 becomes 5000.
         */
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            ((Activity) context).getWindow().setFeatureInt(
                    Window.FEATURE_PROGRESS, newProgress * 100);
        }

        /**
         * This sets the hosting activity's title. titleView in the inflated bar changes only
         * through setTitle.
         */
        @Override
        public void onReceivedTitle(WebView view, String title) {
            ((Activity) context).setTitle(title);
        }

        @Override
        public void onShowCustomView(View view, CustomViewCallback callback) {
            HTML5WebView.this.setVisibility(View.GONE);

            // if a view already exists then immediately terminate the new one
            if (customView != null) {
                // A second request while one is active is rejected at once by reporting it hidden.
                callback.onCustomViewHidden();
                return;
            }

            // Add the custom view to its container.
            fullscreenContainer.addView(view);
            // Both are kept so onHideCustomView can remove the view and notify its callback.
            customView = view;
            customViewCallback = callback;

            // Finally show the custom view container.
            fullscreenContainer.setVisibility(View.VISIBLE);
        }
    }



    /**
     * Logs every requested URL and loads it in this WebView instead of handing it to the system.
     */
    private class HTML5WebViewClient extends WebViewClient {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            Log.i("HTML5WebView","shouldOverrideUrlLoading: "+url);
            view.loadUrl(url);
            return true;
        }
    }

    public void setFinishOnClick(Activity activity) {
        // Tapping the ll_forgot panel finishes the given activity. ExamCcaActivity passes itself
        // here.
        forgotPanel.setOnClickListener(new CloseActivityClickListener(this, activity));
    }

}
