package com.tencent.smtt.sdk;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.tencent.smtt.export.external.interfaces.IX5WebChromeClient;
import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.export.external.interfaces.WebResourceResponse;

/**
 * Stand-in for the Tencent X5 web SDK's WebView. As in the SDK it is a FrameLayout around the
 * engine; here the engine is the platform android.webkit.WebView, which does the loading, and
 * whose client and chrome-client events are forwarded to the X5-style WebViewClient and
 * WebChromeClient set on this view.
 */
public class WebView extends FrameLayout {
    private final android.webkit.WebView engine;
    private final WebSettings settings;
    private WebViewClient client;
    private WebChromeClient chromeClient;

    public WebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        engine = new android.webkit.WebView(context);
        addView(engine, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        settings = new WebSettings(engine.getSettings());
        engine.setWebViewClient(new EngineClient());
        engine.setWebChromeClient(new EngineChromeClient());
    }

    /** The platform WebView that renders the pages. */
    public View getView() {
        return engine;
    }

    public WebSettings getSettings() {
        return settings;
    }

    public void setWebViewClient(WebViewClient client) {
        this.client = client;
    }

    public void setWebChromeClient(WebChromeClient client) {
        this.chromeClient = client;
    }

    public void loadUrl(String url) {
        engine.loadUrl(url);
    }

    public void loadData(String data, String mimeType, String encoding) {
        engine.loadData(data, mimeType, encoding);
    }

    public void stopLoading() {
        engine.stopLoading();
    }

    public boolean canGoBack() {
        return engine.canGoBack();
    }

    public void goBack() {
        engine.goBack();
    }

    public void removeJavascriptInterface(String name) {
        engine.removeJavascriptInterface(name);
    }

    public void destroy() {
        client = null;
        chromeClient = null;
        removeView(engine);
        engine.destroy();
    }

    /** Forwards the platform client's events to the X5-style client. */
    private class EngineClient extends android.webkit.WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(android.webkit.WebView view, android.webkit.WebResourceRequest request) {
            return client != null && client.shouldOverrideUrlLoading(WebView.this, request.getUrl().toString());
        }

        @Override
        public void onPageFinished(android.webkit.WebView view, String url) {
            if (client != null) {
                client.onPageFinished(WebView.this, url);
            }
        }

        @Override
        public void onReceivedHttpError(android.webkit.WebView view, android.webkit.WebResourceRequest request,
                                        android.webkit.WebResourceResponse response) {
            if (client != null) {
                // The client gets a request that carries nothing from the platform request, and a
                // response built from the status code alone. The SDK passes the request's URL,
                // headers and the full response instead.
                client.onReceivedHttpError(WebView.this, new WebResourceRequest() {
                        },
                        new WebResourceResponse(response.getStatusCode()));
            }
        }

        @Override
        public void onReceivedSslError(android.webkit.WebView view, final android.webkit.SslErrorHandler handler,
                                       final android.net.http.SslError error) {
            if (client == null) {
                handler.cancel();
                return;
            }
            // The client gets a handler that only calls the platform handler's cancel, and an
            // error object with none of the platform error's details. The SDK passes its engine's
            // own handler and error instead.
            client.onReceivedSslError(WebView.this, handler::cancel, new SslError() {
            });
        }
    }

    /** Forwards the platform chrome client's events to the X5-style chrome client. */
    private class EngineChromeClient extends android.webkit.WebChromeClient {
        @Override
        public void onProgressChanged(android.webkit.WebView view, int newProgress) {
            if (chromeClient != null) {
                chromeClient.onProgressChanged(WebView.this, newProgress);
            }
        }

        @Override
        public void onReceivedTitle(android.webkit.WebView view, String title) {
            if (chromeClient != null) {
                chromeClient.onReceivedTitle(WebView.this, title);
            }
        }

        @Override
        public void onShowCustomView(View view, final android.webkit.WebChromeClient.CustomViewCallback callback) {
            if (chromeClient != null) {
                chromeClient.onShowCustomView(view, new IX5WebChromeClient.CustomViewCallback() {
                    @Override
                    public void onCustomViewHidden() {
                        callback.onCustomViewHidden();
                    }
                });
            }
        }

        @Override
        public void onHideCustomView() {
            if (chromeClient != null) {
                chromeClient.onHideCustomView();
            }
        }
    }
}
