/*
 * Shows a notice whose title and HTML body come from the Intent extras "noticeTitle" and
 * "noticeContent". The body is set as raw text in tv_notice and is also wrapped in html and body
 * tags and rendered in wb_notice. When the WebView finishes loading, NoticeWebViewClient calls
 * injectImageStyle, which runs a script that scales images to the page width. That script depends
 * on loadHtml having enabled JavaScript first.
 */
package com.landatro.doctormrb.ui.main.home.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.JXZLDoctor.hessian.R;

public class HomeNoticeActivity  extends AppCompatActivity {

    @BindView(R.id.iv_reset_back)
    ImageView ivResetBack;
    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;
    @BindView(R.id.tv_notice)
    TextView tvNotice;
    @BindView(R.id.wb_notice)
    WebView wbNotice;
    private String noticeContent, noticeTitle, htmlContent;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notice);
        ButterKnife.bind(this);
        Intent intent = getIntent();
        noticeContent = intent.getStringExtra("noticeContent");
        noticeTitle = intent.getStringExtra("noticeTitle");
        tvTopTitle.setText(noticeTitle);
        tvNotice.setText(noticeContent);

        // A null noticeContent becomes the text "null" inside the body.
        htmlContent = "<html><body>" + noticeContent + "</body></html>";
        loadHtml(htmlContent);

    }

    /**
     * Settings and the client are applied before loadDataWithBaseURL, so this load already gets
     * the finished-page callback and the image script.
     */
    private void loadHtml(String htmlContent) {
        //设置支持JS脚本
        wbNotice.getSettings().setJavaScriptEnabled(true);
        //不支持缓存
        wbNotice.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        //设置浏览器的user-agent：
        wbNotice.getSettings().setUserAgentString(System.getProperty("http.agent"));
        wbNotice.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);//缩放适应UI布局
        wbNotice.getSettings().setAppCacheEnabled(true);//设置可以使用缓存
        wbNotice.getSettings().setDomStorageEnabled(true);//支持DOM Storage
        wbNotice.setWebViewClient(new NoticeWebViewClient());
        wbNotice.loadDataWithBaseURL(null, htmlContent.toString(), "text/html", "utf-8", null);
    }

    /**
     * tv_top_title is also routed here but matches no case, so tapping the title does nothing.
     */
    @OnClick({ R.id.tv_top_title,R.id.iv_reset_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_reset_back:  //返回按钮
                finish();
                break;
        }
    }

    private class NoticeWebViewClient extends WebViewClient{
        @Override
        public void onPageFinished(WebView webView, String str) {
            //在页面加载完毕调用的方法
            super.onPageFinished(webView, str);
            injectImageStyle();
        }
        /**
         * Every link opens inside this WebView, and returning true keeps the system from handling
         * it.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView webView, String s) {
            //在当前WebView中加载链接
            webView.loadUrl(s);
            return true;
        }
    }
    /**
     * Caps every img at 100% of its container width with automatic height, so wide images shrink
     * and keep their aspect ratio. It runs as a javascript: URL, so JavaScript must be enabled for
     * it to take effect.
     */
    private void injectImageStyle(){
        wbNotice.loadUrl("javascript:(function(){" +
                "var objs = document.getElementsByTagName('img'); " +
                    "for(var i=0;i<objs.length;i++)  " +
                    "{" +
                    "var img = objs[i];       " +
                    "img.style.maxWidth = '100%'; " +
                    "img.style.height = 'auto';  " +
                    "}" +
                "})()");
    }
}
