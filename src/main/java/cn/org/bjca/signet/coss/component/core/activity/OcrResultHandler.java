/*
 * Handles OCR results. obj must be a Map, and it is saved as the shared ocrResultMap before
 * anything else. State 1015, and any code other than 1, copy ERR_CODE and ERR_MSG from that map,
 * call baseCallBack and finish. Code 1 outside state 1015 installs an OcrWebViewClient carrying
 * the retry limit and current attempt, then loads the confirm page.
 */
package cn.org.bjca.signet.coss.component.core.activity;

import android.os.Handler;
import android.os.Message;

import cn.org.bjca.signet.coss.component.core.bean.params.OcrConfig;
import cn.org.bjca.signet.coss.component.core.data.CossDataHolder;
import cn.org.bjca.signet.coss.component.core.utils.JsonUtils;

import java.util.Map;

class OcrResultHandler extends Handler {
    final SignetCossApiActivity activity;

    OcrResultHandler(SignetCossApiActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message message) {
        // The cast runs before any check, so obj must be a Map for every code.
        Map result = (Map)message.obj;
        CossDataHolder.ocrResultMap = result;
        if(this.activity.currentState == 1015){
            CossDataHolder.resultMap.put("ERR_CODE", result.get("ERR_CODE"));
            CossDataHolder.resultMap.put("ERR_MSG", result.get("ERR_MSG"));
            SignetCossApiActivity.baseCallBack.onSignetResult();
            this.activity.finish();
        }else if (message.what == 1) {
            OcrConfig ocrConfig = JsonUtils.fromJson(CossDataHolder.tempMap.get("TEMP_OCR_CONFIG"), OcrConfig.class);
            int ocrRetryTime = ocrConfig.getOcrRetryTime();
            // TEMP_OCR_CURRENT_TIME must hold a decimal integer string, or parseInt throws.
            int currentTime = Integer.parseInt(CossDataHolder.tempMap.get("TEMP_OCR_CURRENT_TIME"));
            // The client is installed before the page load is posted, so it is already in place
            // for that load.
            this.activity.webView.setWebViewClient(new OcrWebViewClient(this, ocrRetryTime, currentTime));
            this.activity.webView.post(new ConfirmIdPageLoader(this));
        } else {
            CossDataHolder.resultMap.put("ERR_CODE", result.get("ERR_CODE"));
            CossDataHolder.resultMap.put("ERR_MSG", result.get("ERR_MSG"));
            SignetCossApiActivity.baseCallBack.onSignetResult();
            this.activity.finish();
        }

    }
}
