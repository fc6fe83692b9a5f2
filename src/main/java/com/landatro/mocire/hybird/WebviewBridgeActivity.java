/*
 * Hosts a web page in a WebView and passes commands and results between its JavaScript and native
 * Android features. Launch extras supply the URL, an optional fixed title and whether to hide the
 * toolbar; initView builds the views and configures the WebView, then initData loads the page. The
 * page sends JSON commands to postMessage on the ReactNativeWebView interface, which hands each
 * action to UI-thread runnables, native pages, the dialer, maps, image picking or location lookup.
 * sendResponse and evaluateScript deliver replies as DOM MessageEvents, and the callbackId field
 * is the one shared slot that ties a pending request to its reply.
 */
package com.landatro.mocire.hybird;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.landatro.mocire.hybird.base.BaseCmActivity;
import com.landatro.mocire.hybird.bean.DataBean;
import com.landatro.mocire.hybird.bean.MessageBean;
import com.landatro.mocire.hybird.bean.NoticeHtmlBean;
import com.landatro.mocire.hybird.launcher.HybridLauncher;
import com.landatro.mocire.hybird.navigation.LocationPermissions;
import com.landatro.mocire.hybird.navigation.MapNavigator;
import com.landatro.mocire.hybird.navigation.PhoneDialer;
import com.landatro.mocire.hybird.navigation.PicturePopup;
import com.google.gson.Gson;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import app.ui.toolbar.StatusBarHelper;
import app.ui.toolbar.ToolbarHelper;
import com.dorredor.baseframe.utils.LoadingDialog;
import com.dorredor.baseframe.utils.LogUtils;
import com.dorredor.baseframe.utils.SpUtils;
import com.dorredor.baseframe.utils.StringUtils;
import com.dorredor.baseframe.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 描述：作为交互和JS 交互中间层
 */
public class WebviewBridgeActivity extends BaseCmActivity {

    /**
     * Set in initView, then destroyed and nulled in onDestroy, so any call that reaches it after
     * teardown must check for null first.
     */
    WebView webView;
    ProgressBar progressBar;
    View statusBar;
    private ToolbarHelper toolbar;
    /**
     * Title from the launch intent; when it is non-empty it fixes the toolbar title, and titles
     * reported by the page are ignored.
     */
    private String title;
    /**
     * Last title the page reported; onReceivedHttpError reads it to decide whether the page itself
     * is an error page.
     */
    private String pageTitle;
    /**
     * Holds the 404 or 500 status that made the error layout appear.
     */
    private int errorStatusCode;
    LinearLayout errorLayout;
    TextView reloadButton;
    /**
     * A single pending id set by chooseImage and getLatitudeAndLongitude, so a newer request of
     * either kind overwrites an older one still waiting.
     */
    String callbackId;
    /**
     * Shown in onPageStarted and dismissed in onPageFinished, so it appears once for each page
     * load.
     */
    private LoadingDialog loadingDialog;

    @Override
    public void initData() {
        // Needs initView to have run first, because it uses toolbar and webView;
        // shouldOverrideUrlLoading reads the same webUrl extra again to decide which links stay
        // here.
        String webUrl = getIntent().getStringExtra("webUrl");
        title = getIntent().getStringExtra("title");
        if (!TextUtils.isEmpty(title)) {
            toolbar.setTitle(title);
        }
        String web_type = getIntent().getStringExtra("web_type");
        webView.loadUrl(webUrl);
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void initView() {
        loadingDialog = LoadingDialog.create(this, "正在加载...");
        // Registers this page on the shared stack; onDestroy removes it again.
        ActivityStackManager.getInstance().push(this);
        progressBar = findViewById(R.id.progress_bar);
        webView = findViewById(R.id.webView);
        statusBar = findViewById(R.id.status_bar);
        errorLayout = findViewById(R.id.liner_error_page);
        reloadButton = findViewById(R.id.tv_reload);
        StatusBarHelper.applyStatusBar(this, statusBar, R.color.white);
        toolbar = new ToolbarHelper(this);
        // Defaults to false, so the toolbar shows unless the launcher asks for it to be hidden.
        boolean hideToolbar = getIntent().getBooleanExtra("hideToolbar", false);
        if (hideToolbar) {
            toolbar.getToolbar().setVisibility(View.GONE);
        } else {
            toolbar.getToolbar().setVisibility(View.VISIBLE);
        }
        reloadButton.setOnClickListener(new ReloadClickListener(this));
        // WebView setup has to be finished before initData loads the URL, so the bridge and
        // clients are present from the first page.
        initWebView();
        toolbar.setBackListener(new BackPressListener(this));
    }

    private void initWebView() {
        final WebSettings ws = webView.getSettings();
        ws.setJavaScriptEnabled(true);//支持js
        ws.setJavaScriptCanOpenWindowsAutomatically(true);
        ws.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        ws.setSupportZoom(true);
        ws.setBuiltInZoomControls(true);

        ws.setUseWideViewPort(true);//将图片调整到适合WebView的大小
        ws.setSupportMultipleWindows(false);// 多窗口
        ws.setDomStorageEnabled(true); // 设置适应Html5 //重点是这个设置
        ws.setGeolocationEnabled(true);// 是否使用定位模块
        ws.setCacheMode(WebSettings.LOAD_NO_CACHE); // 不加载缓存内容
        ws.setDomStorageEnabled(true);
        ws.setAppCacheMaxSize(1024 * 1024 * 8);//设置缓冲大小，我们设定8M
        ws.setAppCachePath(context.getApplicationContext().getCacheDir().getAbsolutePath());
        // disableFileAccess runs later and sets this back to false, so file access ends up off.
        ws.setAllowFileAccess(true);// 可以读取文件缓存(manifest生效)
        ws.setAppCacheEnabled(true);
        ws.setSupportZoom(true); // 支持缩放

        ws.setBuiltInZoomControls(true);
        //设置ua
        String ua = ws.getUserAgentString();
        // Appending " JHAPP" to the stock agent lets page scripts and servers detect that they are
        // running inside this app.
        webView.getSettings().setUserAgentString(ua + " JHAPP");
        ws.setDisplayZoomControls(false);//隐藏webview缩放按钮

        // 混合内容兼容模式
        if (Build.VERSION.SDK_INT >= 21) {
            // Compatibility mode lets an HTTPS page load some HTTP subresources; below API 21 the
            // platform default stays in force.
            ws.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

        // 协议相关
        disableFileAccess(ws);
        removeUnsafeJsInterfaces(webView);

        // Page scripts see this object as window.ReactNativeWebView and call
        // ReactNativeWebView.postMessage(jsonString).
        webView.addJavascriptInterface(new JsBridge(), "ReactNativeWebView");
        webView.removeJavascriptInterface("searchBoxJavaBridge_");

        webView.setWebChromeClient(new WebChromeClientImpl());
        webView.setWebViewClient(new WebViewClientImpl());
    }

    class WebChromeClientImpl extends WebChromeClient {

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            // Kept even when the toolbar ignores it, because onReceivedHttpError needs the latest
            // title.
            pageTitle = title;
            if (TextUtils.isEmpty(WebviewBridgeActivity.this.title)) {
                // An error page title such as "404 Not Found" is replaced with the app name
                // instead of being shown.
                if (!TextUtils.isEmpty(title) && (title.startsWith("404") || title.startsWith("500"))) {
                    toolbar.setTitle(HybridLauncher.getInstance().params.getAppName());
                } else {
                    toolbar.setTitle(title);
                }
            }
        }
    }

    class WebViewClientImpl extends WebViewClient {
        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);

            LoadingDialog.dismiss(loadingDialog);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            LoadingDialog.show(loadingDialog);
        }

        @TargetApi(23)
        @Override
        public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
            super.onReceivedHttpError(view, request, errorResponse);
            // Failed subresources such as images are ignored; only the main document can switch to
            // the error layout.
            if (!request.isForMainFrame()) {
                return;
            }

            int errorCode = errorResponse.getStatusCode();
            System.out.println("onReceivedHttpError code = " + errorCode);
            //判断是否为404或500
            if ((404 == errorCode || 500 == errorCode)) {
                boolean isNeedFilter = false;
                if (!TextUtils.isEmpty(pageTitle)) {    //没有获取到页面title的，应该展示
                    if (pageTitle.startsWith("404") || pageTitle.startsWith("500")) {
                        isNeedFilter = true;
                    }
                }
                // The error layout shows when the page has no title yet or its title begins with
                // 404 or 500; for example, status 404 with the title "Order list" leaves the page
                // visible, because the server sent real content.
                if (isNeedFilter || TextUtils.isEmpty(pageTitle)) {
                    //隐藏404的页面
                    view.setVisibility(View.GONE);
                    errorLayout.setVisibility(View.VISIBLE);
                    toolbar.setTitle(HybridLauncher.getInstance().params.getAppName());
                    errorStatusCode = errorCode;
                }
            }
        }

        /**
         * Compares the link's host with the launch URL's host: the same host loads in this WebView
         * and keeps the bridge, while any other host, or a scheme such as tel: with no host, goes
         * to an ACTION_VIEW intent. Both branches return true, so the WebView never navigates on
         * its own.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // 只有本页站点的链接留在带原生桥的页面里，站外链接交给系统浏览器
            if (TextUtils.equals(Uri.parse(url).getHost(), Uri.parse(getIntent().getStringExtra("webUrl")).getHost())) {
                view.loadUrl(url);
            } else {
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                } catch (ActivityNotFoundException e) {
                    // 没有可打开该链接的应用，留在本页
                }
            }
            return true;
        }
    }

    void sendMapToJs(Map<String, String> map) {
        // Moves to the UI thread before anything reaches the page, because WebView calls must run
        // there.
        runOnUiThread(new SendMapRunnable(this, map));
    }

    public class JsBridge {
        // 供外部 Runnable 访问宿主 Activity
        final WebviewBridgeActivity activity = WebviewBridgeActivity.this;

        @JavascriptInterface
        public void postMessage(String data) {
            //客户端所需要做的事，写在这里
            JSONObject jsonObject = null;
            // Expects a JSON object with action, callbackId and parameters, where parameters is
            // itself a JSON string that is parsed a second time; for example
            // {"action":"push","parameters":"{\"url\":\"x\"}"} ends in PushUrlRunnable with url x.
            // This runs on a WebView background thread, which is why most branches post to
            // runOnUiThread.
            MessageBean messageBean = JSON.parseObject(data, MessageBean.class);
            if (messageBean == null) {
                return;
            }
            String action = messageBean.getAction();
            String parameters = messageBean.getParameters();
            // jsonObject stays null when parameters is empty, so each branch that needs it returns
            // early.
            if (!StringUtils.isEmpty(parameters)) {
                jsonObject = JSON.parseObject(parameters);
            }
            if (StringUtils.isEmpty(action)) {
                return;
            }
            switch (action) {
                // These actions are accepted but do nothing here, and unknown actions also fall
                // through without effect.
                case "kickOut":
                case "ticketError":
                    break;
                case "chooseImage"://页面调用
                    // Stores the id so the chosen images can later be matched to this request.
                    callbackId = messageBean.getCallbackId();
                    String imageJsonString = "";
                    if (jsonObject != null) {
                        imageJsonString = jsonObject.getString("data");
                    }
                    String finalImageJsonString = imageJsonString;
                    runOnUiThread(new ScriptCallRunnable(this, finalImageJsonString));
                    break;
                case "Wechat":
                case "Alipay":
                    break;
                case "replace"://替换路由
                    ToastUtils.show("跳转支付");
                    if (jsonObject == null) {
                        return;
                    }
                    String url1 = jsonObject.getString("url");
                    if (StringUtils.isEmpty(url1)) {
                        return;
                    }
                    runOnUiThread(new NextNodeRunnable(this, url1));
                    break;
                case "push"://打开页面
                    if (jsonObject == null) {
                        return;
                    }
                    String url = jsonObject.getString("url");
                    if (StringUtils.isEmpty(url)) {
                        return;
                    }
                    runOnUiThread(new PushUrlRunnable(this, url));
                    break;
                case "pop"://关闭页面
                    runOnUiThread(new PopActivityRunnable(this));
                    break;
                case "callPhone"://拨打电话
                    if (jsonObject == null) {
                        return;
                    }
                    String phoneNum = jsonObject.getString("data");
                    PhoneDialer.dial(WebviewBridgeActivity.this, phoneNum);
                    break;
                case "callMap"://调用地图
                    if (jsonObject == null) {
                        return;
                    }
                    String locationJson = jsonObject.getString("data");
                    MapNavigator mapNavigator = MapNavigator.getInstance();
                    runOnUiThread(new LocationParseRunnable(this, locationJson, mapNavigator));
                    break;
                case "getLatitudeAndLongitude":
                    // Stores the id before the permission and location flow starts, because the
                    // reply comes back asynchronously.
                    callbackId = messageBean.getCallbackId();
                    requestLocation();
                    break;
                case "pushNative"://调用native页面
                    if (jsonObject == null) {
                        return;
                    }
                    String type = jsonObject.getString("url");
                    if (StringUtils.isEmpty(type)) {
                        return;
                    }
                    //包含提交跟用户沟通问题
                    switch (type) {
                        // Unknown url values match no case and do nothing.
                        case "HSNetworkAppointmentController"://跳转网络复诊订单
                            runOnUiThread(new NetReexConversationRunnable(this, jsonObject));
                            break;
                        case "HealthConversationActivity"://健康沟通
                            runOnUiThread(new HealthConversationRunnable(this, jsonObject));
                            break;
                        case "MedicalBrowse"://调用native化验单详情页面
                            String datas_str = jsonObject.getString("data");
                            String lookReportAndVisitParmas_str = "";
                            String sourceModule_str = "";
                            String tokenstr = "";

                            // When data is absent or empty, the three values stay "" and are still
                            // written to preferences.
                            if (datas_str != null && !"".equals(datas_str)) {
                                JSONObject datasJson = JSON.parseObject(datas_str);
                                lookReportAndVisitParmas_str = datasJson.getString("lookReportAndVisitParmas");
                                sourceModule_str = datasJson.getString("sourceModule");
                                tokenstr = datasJson.getString("tokenStr");
                            }

                            // All values are written to default preferences before the activity
                            // starts.
                            SpUtils.getDefault().putString2("moduleName", "PatientCounseling_MedicalBrowse");//沟通带

                            SpUtils.getDefault().putString2("is_water_mark", "1");
                            SpUtils.getDefault().putString2("lookReportAndVisitParmas", lookReportAndVisitParmas_str);
                            SpUtils.getDefault().putString2("sourceModule", sourceModule_str);
                            SpUtils.getDefault().putString2("is_token", tokenstr);
                            Class cls = null;
                            try {
                                // Loaded by name at runtime; if the class is absent from the
                                // build, the stack trace is printed and no page opens.
                                cls = Class.forName("com.landatro.doctormrb.rn.ReactNativeActivity");
                                Intent intents = new Intent(WebviewBridgeActivity.this, cls);
                                startActivity(intents);
                            } catch (ClassNotFoundException e) {
                                e.printStackTrace();

                            }
                            break;
                    }
                    break;
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, final int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored, and the page receives no reply.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // 图片、视频、音频选择结果回调（选择、拍照）
                case 188:
                // Both request codes are handled the same way.
                case 909:
                    // 例如 LocalMedia 里面返回三种path
                    // 1.media.getPath(); 为原图path
                    // 2.media.getCutPath();为裁剪后path，需判断media.isCut();切勿直接使用
                    // 3.media.getCompressPath();为压缩后path，需判断media.isCompressed();切勿直接使用
                    // 如果裁剪并压缩了，已取压缩路径为准，因为是先裁剪后压缩的
                    List<String> imgList = new ArrayList<>();
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    // A null or empty selection still reaches SendImagesRunnable, with an empty
                    // list.
                    if (selectList != null && selectList.size() > 0) {
                        for (LocalMedia localMedia : selectList) {
                            String imgPath = null;
                            String compressPath = localMedia.getCompressPath(); // 压缩后
                            String cutPath = localMedia.getCutPath();           // 裁剪后
                            String path = localMedia.getPath();                 // 原始路径
                            // Prefers the compressed path, then the cropped path, then the
                            // original, because compression runs after cropping; a photo that was
                            // cropped and compressed is therefore sent from its compress path.
                            if (!TextUtils.isEmpty(compressPath)) {
                                imgPath = compressPath;
                            } else if (!TextUtils.isEmpty(cutPath)) {
                                imgPath = cutPath;
                            } else if (!TextUtils.isEmpty(path)) {
                                imgPath = path;
                            }
                            // Every image becomes a data URI with a JPEG prefix, whatever the
                            // file's real format.
                            imgList.add("data:image/jpeg;base64," + PicturePopup.fileToBase64(imgPath));
                        }
                    }
                    //返回
                    runOnUiThread(new SendImagesRunnable(this, imgList));
                    break;
                default:
                    break;
            }
        } else {
            return;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        if (webView != null) {

            // Loading empty content first stops the current page; the view is then detached from
            // its parent before it is destroyed.
            webView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            webView.clearHistory();

            ((ViewGroup) webView.getParent()).removeView(webView);
            webView.destroy();
            // Nulled so the check above skips teardown if it runs a second time.
            webView = null;
        }

        org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
        // Leaves the page stack, so "pop" finishes the page that is still showing.
        ActivityStackManager.getInstance().remove(this);
        super.onDestroy();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_webview_bridge;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Results for other request codes are ignored here. allGranted starts true, so an empty
        // grantResults array counts as granted.
        if (requestCode == 1000) {
            boolean allGranted = true;
            for (int grantResult : grantResults) {
                if (grantResult != PackageManager.PERMISSION_GRANTED) {
                    allGranted = false;
                }
            }
            if (allGranted) {
                // 用户同意权限
                LocationPermissions.getInstance().locate(this, new PermissionLocationCallback(this));
            } else {
                ToastUtils.showLongMessage("您未同意获取位置权限，无法获取您的位置信息！");
            }
        }
    }

    /**
     * 在onResume()和onStop()中主动触发viewWillAppear事件和viewWillDisappear
     * 事件，告诉h5 状态
     */
    @Override
    protected void onResume() {
        super.onResume();
        dispatchEvent("viewWillAppear", buildEmptyNoticeJson());
    }

    @Override
    protected void onStop() {
        super.onStop();
        dispatchEvent("viewWillDisappear", buildEmptyNoticeJson());
    }


    /**
     * Builds the payload for lifecycle events; by default Gson leaves out null fields, so
     * callbackId and responseData do not appear in the JSON.
     */
    private String buildEmptyNoticeJson() {
        NoticeHtmlBean responseData = new NoticeHtmlBean();
        DataBean dataBean = new DataBean();
        dataBean.setCallbackId(null);
        dataBean.setResponseData(null);
        responseData.setData(dataBean);
        return new Gson().toJson(responseData);
    }

    private void dispatchEvent(String eventName, String extraData) {
        // Inserts extraData as a JS literal and dispatches a MessageEvent named eventName on
        // document. If the MessageEvent constructor throws, the fallback event uses the type
        // "message" rather than eventName. Like every WebView call, it must run on the main
        // thread.
        webView.evaluateJavascript("(function () {var event;var data = " + extraData + ";" + "try {event = new" + " MessageEvent('"
                + eventName + "', data);} catch (e) {event = document" + ".createEvent('MessageEvent');event" + ".initMessageEvent('message', true, true, data.data, data.origin, data" + ".lastEventId, data.source);}" + "document" + ".dispatchEvent(event);})();", null);
    }


    private void requestLocation() {
        // The callback receives the result once permission is settled; the page is answered
        // through the stored callbackId.
        LocationPermissions.getInstance().requestAndLocate(this, new InitLocationCallback(this));
    }

    /**
     * js回调给h5
     *
     * @param map
     */
    public void sendResponse(final String callbackId, final String map) {
        // Does not switch threads, so callers must already be on the main thread before
        // evaluateScript runs.
        NoticeHtmlBean responseData = new NoticeHtmlBean();
        DataBean dataBean = new DataBean();
        dataBean.setCallbackId(callbackId);
        dataBean.setResponseData(map);
        responseData.setData(dataBean);
        String script = new Gson().toJson(responseData);
        evaluateScript(script);
    }

    final void evaluateScript(final String script) {
        try {
            // Uses the same script shape as dispatchEvent with the event type fixed to "message";
            // script must be valid JSON or the page script fails to parse.
            webView.evaluateJavascript("(function () {var event;var data = " + script + ";" + "try {event = new" + " MessageEvent('"
                    + "message" + "', data);} catch (e) {event = document" + ".createEvent('MessageEvent');event" + ".initMessageEvent('message', true, true, data.data, data.origin, data" + ".lastEventId, data.source);}" + "document" + ".dispatchEvent(event);})();", null);
        } catch (Exception e) {
            // Any exception from the WebView is rethrown unchecked, so it reaches the caller
            // instead of being lost.
            throw new RuntimeException(e);
        }
    }

    /**
     * 清除掉一些可能的隐藏接口
     *
     * @param webView
     */
    private void removeUnsafeJsInterfaces(WebView webView) {
        // A failure here is only logged, and setup continues.
        try {
            webView.removeJavascriptInterface("searchBoxJavaBridge_");
            webView.removeJavascriptInterface("accessibility");
            webView.removeJavascriptInterface("accessibilityTraversal");
        } catch (Exception ex) {
            LogUtils.log("WebViewSafeUtil");
        }
    }

    //禁用file访问权限
    private void disableFileAccess(WebSettings ws) {
        // Runs after initWebView's setAllowFileAccess(true), so these false values are the ones
        // that stay in force.
        ws.setAllowFileAccess(false);
        ws.setAllowContentAccess(false);
        ws.setAllowFileAccessFromFileURLs(false);
    }

}
