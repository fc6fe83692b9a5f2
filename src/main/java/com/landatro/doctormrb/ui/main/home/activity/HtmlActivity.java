/*
 * Displays a web page passed in by intent in an X5 WebView. The caller's title goes on the title
 * bar at start. The chrome and view clients each hold the activity and read or write pageTitle,
 * extraTitle and errorCode, while the retry listener reloads. initView wires the views and
 * clients, and initData then starts the load.
 */
package com.landatro.doctormrb.ui.main.home.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.JXZLDoctor.hessian.R;
import com.landatro.doctormrb.base.BaseAppActivity;
import com.tencent.smtt.sdk.WebView;

/**
 * 网页
 *
 * Shows the page at the "url" extra. The "title" extra, when given, stays as the title; otherwise
 * the page's title is shown. An HTTP 404/500 page is replaced by the error page, whose reload
 * button loads the URL again.
 */
public class HtmlActivity extends BaseAppActivity {

    @BindView(R.id.status_bar)
    View mStatusBar;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(butterknife.R.id.title)
    TextView title;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(com.luck.picture.lib.R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.webview)
    WebView mWebView;
    @BindView(R.id.tv_reload)
    TextView tv_reload;
    @BindView(R.id.liner_error_page)
    LinearLayout liner_error_page;
    @BindView(R.id.progress_bar)
    ProgressBar mProgressBar;

    /**
     * Title of the loaded page, kept for the error-page check.
     */
    String pageTitle;
    /**
     * Title given by the caller.
     */
    String extraTitle;
    /**
     * HTTP status of the last error page shown, 0 when none.
     */
    int errorCode;
    /**
     * Inner class so its setTitle can reach the bound title view; the clients set titles through
     * it as well.
     */
    final TitleBar titleBar = new TitleBar();

    /**
     * Sets the text of the title view.
     */
    class TitleBar {
        void setTitle(String text) {
            title.setText(text);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_html;
    }

    @Override
    public void initView() {
        // Read before any load, so a non-empty caller title is on screen before the page's title
        // would arrive.
        extraTitle = getIntent().getStringExtra("title");
        if (!TextUtils.isEmpty(extraTitle)) {
            titleBar.setTitle(extraTitle);
        }
        // Back walks the page history first and finishes only when there is no page to return to.
        ivBack.setOnClickListener(v -> {
            if (mWebView.canGoBack()) {
                mWebView.goBack();
            } else {
                finish();
            }
        });
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.getSettings().setDomStorageEnabled(true);
        // Both clients get the activity so they can update its title, progress and error state.
        mWebView.setWebChromeClient(new HtmlWebChromeClient(this));
        mWebView.setWebViewClient(new HtmlWebViewClient(this));
        tv_reload.setOnClickListener(new HtmlRetryClickListener(this));
    }

    @Override
    public void initData() {
        // Reset before every load so an earlier error doesn't mark the new page as failed.
        errorCode = 0;
        mProgressBar.setVisibility(View.VISIBLE);
        String url = getIntent().getStringExtra("url");
        // With no URL no load is started, and the page stays empty.
        if (!TextUtils.isEmpty(url)) {
            mWebView.loadUrl(url);
        }
    }
}
