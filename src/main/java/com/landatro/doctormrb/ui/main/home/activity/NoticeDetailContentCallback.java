/*
 * Fills NoticeDetailHtmlActivity's WebView from an HTTP response. The JSON body's content field is
 * wrapped by the activity's loadHtml and loaded as UTF-8 HTML. Any parse or load exception is
 * dropped, leaving the WebView as it was.
 */
package com.landatro.doctormrb.ui.main.home.activity;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.landatro.doctormrb.common.request.http.HttpCallBack;

class NoticeDetailContentCallback extends HttpCallBack<String> {
  final NoticeDetailHtmlActivity activity;

  NoticeDetailContentCallback(NoticeDetailHtmlActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onSuccess(String data) {
    try {
      JSONObject json = JSON.parseObject(data);
      String content = json.getString("content");
      activity.mWebView.loadData(activity.loadHtml(content), "text/html;charset=utf-8", "utf-8");
    } catch (Exception e) {
    }
  }
}
