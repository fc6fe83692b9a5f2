/*
 * Activity that shows one web page. It builds an HTML5WebView with a fixed title, loads the URL
 * from the "url" intent extra or restores saved page state, and sets the view's outer frame as its
 * content.
 */
package com.landatro.doctormrb.ui.activity;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

public class ExamCcaActivity extends FragmentActivity {
    private HTML5WebView webView;

    private Bundle savedState;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        savedState = savedInstanceState;
        webView = new HTML5WebView(this);
        webView.setTitle("CCA检查");
        webView.setFinishOnClick(ExamCcaActivity.this);


        String url = getIntent().getStringExtra("url");


        // When the activity is recreated, the saved WebView state is used instead of a fresh load,
        // so page history survives.
        if (savedInstanceState != null) {
            webView.restoreState(savedInstanceState);
        } else {
            webView.loadUrl(url);
        }
        webView.setDownloadListener(new ExamCcaDownloadListener(this));
        webView.getLayout();
        // This replaces the HTML5WebViewClient set in initLayout, so that client's logging no
        // longer runs.
        webView.setWebViewClient(new ExamCcaWebViewClient(this));
        setContentView(webView.getLayout());
    }

    @Override
    public void onSaveInstanceState(Bundle bundle) {
        super.onSaveInstanceState(bundle);
        webView.saveState(bundle);
    }

    @Override
    public void onStop() {
        super.onStop();
        webView.stopLoading();
    }

}
