/*
 * Shows one notice. initView parses the notice from the intent and sets the title and WebView.
 * initData then GETs the notice's detail address, and NoticeDetailContentCallback later puts the
 * returned HTML, wrapped by loadHtml, into the WebView. A missing notice or address leaves only
 * the title bar and an empty page.
 */
package com.landatro.doctormrb.ui.main.home.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.JXZLDoctor.hessian.R;
import com.alibaba.fastjson.JSON;
import com.landatro.doctormrb.base.BaseAppActivity;
import com.landatro.doctormrb.common.request.http.HttpRequest;
import com.landatro.doctormrb.ui.main.bean.NoticeBean;
import com.tencent.smtt.sdk.WebView;

/**
 * 通知公告详情
 *
 * Started by NoticeItemClickListener with the tapped notice as JSON in the "data" extra. The
 * notice title heads the screen; the detail address answers {content}, whose HTML is shown in the
 * WebView by NoticeDetailContentCallback.
 */
public class NoticeDetailHtmlActivity extends BaseAppActivity {

    @BindView(R.id.status_bar)
    View statusBar;
    @BindView(io.rong.callkit.R.id.back)
    ImageButton back;
    @BindView(R.id.tv_scheduleTime)
    TextView tv_scheduleTime;
    @BindView(com.luck.picture.lib.R.id.toolbar)
    RelativeLayout toolbar;
    @BindView(R.id.webView)
    WebView mWebView;
    @BindView(R.id.progress_bar)
    ProgressBar mProgressBar;

    /**
     * Title given by the caller; when empty the page's own title is shown.
     */
    String extraTitle;
    private NoticeBean notice;

    @Override
    public int getLayoutId() {
        return R.layout.activity_notice_detail_html;
    }

    @Override
    public void initView() {
        // The notice is kept for initData; every later use checks it for null first.
        notice = JSON.parseObject(getIntent().getStringExtra("data"), NoticeBean.class);
        extraTitle = notice != null ? notice.getTitle() : null;
        // A missing title shows as empty text rather than "null".
        tv_scheduleTime.setText(extraTitle == null ? "" : extraTitle);
        back.setOnClickListener(new NoticeDetailCloseListener(this));
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.setWebChromeClient(new NoticeDetailWebChromeClient(this));
    }

    @Override
    public void initData() {
        // No request is made without both a notice and its address.
        if (notice == null || notice.getUrl() == null) {
            return;
        }
        HttpRequest.RequestBuilder builder = HttpRequest.newBuilder();
        builder.setUrl(notice.getUrl());
        builder.useGetMethod();
        builder.build().execute(new NoticeDetailContentCallback(this));
    }

    /**
     * Wraps the notice body in a page that fits the screen width.
     */
    String loadHtml(String content) {
        // The viewport tag fits the page to the device width, and the style stops images from
        // growing wider than the screen. A null body gives an empty page, and "<p>hi</p>" ends up
        // between the body tags unchanged.
        return "<html><head><meta charset=\"utf-8\">"
                + "<meta name=\"viewport\" content=\"width=device-width,initial-scale=1\">"
                + "<style>img{max-width:100%;height:auto}</style></head><body>"
                + (content == null ? "" : content)
                + "</body></html>";
    }
}
