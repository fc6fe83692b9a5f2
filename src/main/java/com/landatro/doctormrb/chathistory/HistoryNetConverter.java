/*
 * Converts a page of network chat history into MessageInfo items, covering more message kinds than
 * the consultation converter, such as prescriptions, survey reports and call hang-ups. onNext
 * builds one item per record, parses the first element of its JSON content, and fills the item
 * according to its object name. Along the way it filters tips by code and sender and custom
 * messages by status. After the loop it clears a stored preference unless a medical report message
 * was seen, reverses the list and passes it, with the raw record count, to the callback. A failed
 * request reports an empty list with count 0.
 */
package com.landatro.doctormrb.chathistory;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.landatro.doctormrb.common.net.model.BaseModel;
import com.landatro.doctormrb.common.observer.BaseObserver;
import com.landatro.doctormrb.rongcloud.bean.HistoryMessage;
import com.landatro.doctormrb.rongcloud.bean.HistoryNetReV;
import com.landatro.doctormrb.ui.login.bean.LoginDto;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.tencent.qcloud.tim.uikit.utils.DateTimeUtil;
import com.tencent.qcloud.tim.uikit.utils.DownloadUtil;
import com.tencent.qcloud.tim.uikit.utils.TUIKitConstants;
import com.dorredor.baseframe.utils.SpUtils;
import com.dorredor.baseframe.utils.StringUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

class HistoryNetConverter extends BaseObserver<BaseModel<HistoryNetReV>> {

    /**
     * Loader whose removeDuplicateRecord is called after each custom item is added; its position
     * field is not touched here.
     */
    final MessageHistoryLoader presenter;
    /**
     * Compared with each sender id to set the item's self flag.
     */
    final String userId;
    /**
     * Logged-in user; its id, not userId, decides whether the sender-only tip codes are shown.
     */
    final LoginDto loginDto;
    final MessageHistoryLoader.HistoryCallback callback;

    HistoryNetConverter(MessageHistoryLoader presenter,
                        Context context,
                        String userId,
                        LoginDto loginDto,
                        MessageHistoryLoader.HistoryCallback callback) {
        super(context);
        this.presenter = presenter;
        this.userId = userId;
        this.loginDto = loginDto;
        this.callback = callback;
    }

    @Override
    public void onNext(BaseModel<HistoryNetReV> model) {
        // Without data the callback is not called at all.
        if (model.getData() == null) {
            return;
        }
        List<MessageInfo> mergeMessageList = new ArrayList<>();
        List<HistoryMessage> rongcloudMessageHistoryVos = model.getData().getRongcloudMessageHistoryVos();
        // Stays 0 for a null or empty list; otherwise it counts every raw record, skipped or not.
        int responseSize = 0;
        if (rongcloudMessageHistoryVos != null && rongcloudMessageHistoryVos.size() > 0) {
            responseSize = rongcloudMessageHistoryVos.size();
            // Set when any record in the page is a medical report message, and read once after the
            // loop.
            boolean isReportMsg = false;
            for (int index = 0; index < rongcloudMessageHistoryVos.size(); index++) {
                HistoryMessage historyMessageBean = rongcloudMessageHistoryVos.get(index);
                String objectName = historyMessageBean.getObjectName();
                String content = historyMessageBean.getContent();
                // The item is filled before content is checked, but it reaches the list only from
                // the branches of the switch below.
                MessageInfo locaItem = new MessageInfo();
                if (historyMessageBean.getFromUserId().equals(userId)) {
                    locaItem.setSelf(true);
                } else {
                    locaItem.setSelf(false);
                }
                locaItem.setMsgTime(Long.parseLong(historyMessageBean.getMsgTimestamp()) / 1000);
                locaItem.setFromUser(historyMessageBean.getFromUserId());
                locaItem.setStatus(1013);
                locaItem.setId(historyMessageBean.getMessageHistoryId());
                if (!StringUtils.isEmpty(content)) {
                    // Only the first array element's MsgContent is read; if the array or
                    // MsgContent is absent, the record yields no item.
                    JSONArray array = JSON.parseArray(content);
                    JSONObject jsonObject = null;
                    JSONObject msgContent = null;
                    if (array != null) {
                        jsonObject = (JSONObject) array.get(0);
                    }
                    if (jsonObject != null) {
                        msgContent = jsonObject.getJSONObject("MsgContent");
                    }
                    if (msgContent != null) {
                        // Unlisted object names leave the item out.
                        switch (objectName) {
                            case "RC:GrpNtf":
                                // The group notice item gets a type and text but is never added,
                                // so it does not appear in the result.
                                String userInfoName = TextUtils.isEmpty(locaItem.getGroupNameCard()) ? locaItem.getFromUser() : locaItem.getGroupNameCard();
                                locaItem.setMsgType(1000);
                                locaItem.setExtra(TUIKitConstants.covert2HTMLString(userInfoName) + "创建群组");
                                break;
                            case "RC:TxtMsg":
                                V2TIMMessage v2TIMMessage = V2TIMManager.getMessageManager().createTextMessage(msgContent.getString("Text"));
                                locaItem.setExtra(msgContent.getString("Text"));
                                locaItem.setTimMessage(v2TIMMessage);
                                locaItem.setMsgType(1);
                                if (locaItem.isSelf()) {  //如果是自己的消息直接获取头像
                                    locaItem.setFaceUrl(v2TIMMessage.getFaceUrl());
                                }
                                mergeMessageList.add(locaItem);
                                break;
                            case "RC:ImgMsg":
                                JSONArray array1 = msgContent.getJSONArray("ImageInfoArray");
                                // Local path for the SDK image message; the data path shown is the
                                // remote URL of the Type 1 entry.
                                String imagePath = TUIKitConstants.RECORD_DOWNLOAD_DIR + historyMessageBean.getMessageHistoryId();
                                V2TIMMessage v2TIMFileMessage2 = V2TIMManager.getMessageManager().createImageMessage(imagePath);
                                locaItem.setTimMessage(v2TIMFileMessage2);
                                locaItem.setExtra("[图片]");
                                locaItem.setMsgType(2);
                                if (locaItem.isSelf()) {  //如果是自己的消息直接获取头像
                                    locaItem.setFaceUrl(v2TIMFileMessage2.getFaceUrl());
                                }
                                //循环找到原图
                                for (int j = 0; j < array1.size(); j++) {
                                    JSONObject jsonObject1 = (JSONObject) array1.get(j);
                                    // Each entry with Type 1 adds the item, so an image with no
                                    // Type 1 entry is dropped.
                                    if (jsonObject1.getInteger("Type") == 1) {
                                        locaItem.setImgWidth(jsonObject1.getInteger("Width"));
                                        locaItem.setImgHeight(jsonObject1.getInteger("Height"));
                                        locaItem.setDataPath(jsonObject1.getString("URL"));
                                        mergeMessageList.add(locaItem);
                                    }
                                }
                                break;
                            case "RC:VcMsg":
                                int seconds = msgContent.getInteger("Second");
                                String url = msgContent.getString("Url");
                                //下载音频文件
                                if (!StringUtils.isEmpty(url)) {
                                    String VoicePath = TUIKitConstants.RECORD_DOWNLOAD_DIR + historyMessageBean.getMessageHistoryId() + ".m4a";
                                    DownloadUtil.downLoadFile(url, VoicePath);
                                    locaItem.setDataPath(VoicePath);
                                }
                                V2TIMMessage v2TIMSoundMessage = V2TIMManager.getMessageManager().createSoundMessage(url, seconds);
                                if (locaItem.isSelf()) {  //如果是自己的消息直接获取头像
                                    locaItem.setFaceUrl(v2TIMSoundMessage.getFaceUrl());
                                }
                                locaItem.setTimMessage(v2TIMSoundMessage);
                                locaItem.setExtra("[语音]");
                                locaItem.setMsgType(3);
                                mergeMessageList.add(locaItem);
                                break;
                            case "Mocire:TipsMsg"://提示类型
                                JSONObject tipsJsonObject = msgContent.getJSONObject("Data");
                                String type = tipsJsonObject.getString("type");
                                // some tips are shown only when sent by the logged-in user, others never
                                switch (type) {
                                    case "37":
                                    case "704":
                                    case "705":
                                    case "707":
                                    case "718":
                                        // Sender-only codes compare against the logged-in user's
                                        // id, e.g. a 704 tip from another user is hidden.
                                        if (!historyMessageBean.getFromUserId().equals(loginDto.getUserId())) {
                                            tipsJsonObject = null;
                                        }
                                        break;
                                    case "27":
                                    case "222":
                                    case "701":
                                    case "703":
                                    case "708":
                                    case "709":
                                    case "710":
                                    case "711":
                                    case "716":
                                    case "717":
                                    case "719":
                                    case "721":
                                    case "723":
                                    case "733":
                                    case "801":
                                    case "802":
                                    case "803":
                                    case "806":
                                        tipsJsonObject = null;
                                        break;
                                }
                                // Codes not listed keep the server's tips text and are shown as
                                // type 15 when that text is non-empty.
                                if (tipsJsonObject != null) {
                                    String tips1 = tipsJsonObject.getString("tips");
                                    if (!StringUtils.isEmpty(tips1)) {
                                        V2TIMMessage customMessage = V2TIMManager.getMessageManager().createCustomMessage(tips1.getBytes());
                                        locaItem.setExtra(tips1);
                                        locaItem.setTimMessage(customMessage);
                                        locaItem.setMsgType(15);
                                        mergeMessageList.add(locaItem);
                                    }
                                }
                                break;
                            case "Mocire:HealthRecordMsg":
                                break;
                            case "RC:ImgTextMsg":
                                break;
                            case "Mocire:WMedicalReMsg":
                                // The flag only ever turns on, so one such record anywhere in the
                                // page keeps the stored id from being cleared.
                                isReportMsg = true;
                                // handled below like the other custom messages
                            case "Mocire:PrescribeMsgDoc":
                            case "Mocire:PrescribeMsg":
                            case "Mocire:SurveyReportMsg":
                            case "Mocire:VisitMsg":
                            case "Mocire:ReportMsg":
                            case "Mocire:TipsInHospitalMsg":
                                JSONObject data = msgContent.getJSONObject("Data");
                                if (!StringUtils.isEmpty(data.getString("content"))) {
                                    // The content is itself a JSON object; an item whose status is
                                    // "10" is hidden, and a missing status still shows it because
                                    // the comparison runs on the constant.
                                    JSONObject jsonObject1 = JSON.parseObject(data.getString("content"));
                                    if (!"10".equals(jsonObject1.getString("status"))) {
                                        V2TIMMessage customMessage = V2TIMManager.getMessageManager().createCustomMessage(data.getString("content").getBytes());
                                        locaItem.setExtra(data.getString("content"));
                                        locaItem.setTimMessage(customMessage);
                                        // The item type comes from Data's type field, which must
                                        // be present to unbox.
                                        locaItem.setMsgType(data.getInteger("type"));
                                        if (locaItem.isSelf()) {  //如果是自己的消息直接获取头像
                                            locaItem.setFaceUrl(customMessage.getFaceUrl());
                                        }
                                        mergeMessageList.add(locaItem);
                                        // Runs after the add, so the loader sees the new item in
                                        // the list.
                                        presenter.removeDuplicateRecord(mergeMessageList, locaItem);
                                    }
                                }
                                break;
                            case "RC:VCHangup":
                                JSONObject data1 = msgContent.getJSONObject("Data");
                                // The whole Data object is serialised again as the custom message
                                // payload.
                                V2TIMMessage customMessage = V2TIMManager.getMessageManager().createCustomMessage(data1.toJSONString().getBytes());
                                int duration = data1.getInteger("duration");//双方沟通时长 /秒
                                // A zero duration shows a cancel text on the user's own item and a
                                // reject text on the other side; otherwise the seconds are
                                // formatted by DateTimeUtil after a fixed label.
                                if (duration == 0) {
                                    if (locaItem.isSelf()) {
                                        locaItem.setExtra("取消通话");
                                        locaItem.setFaceUrl(customMessage.getFaceUrl());
                                    } else {
                                        locaItem.setExtra("拒绝通话");
                                    }
                                } else {
                                    locaItem.setExtra("通话时长:" + DateTimeUtil.formatSecondsTo00(duration));
                                }
                                if (locaItem.isSelf()) {  //如果是自己的消息直接获取头像
                                    locaItem.setFaceUrl(customMessage.getFaceUrl());
                                }
                                locaItem.setTimMessage(customMessage);
                                locaItem.setMsgType(21);
                                mergeMessageList.add(locaItem);
                                break;
                        }
                    }
                }
            }
            // If no medical report message was in this page, the stored medicine_record_messageId
            // is overwritten with an empty value.
            if (!isReportMsg) {
                SpUtils.getDefault().putString2("medicine_record_messageId", "");
            }
            // Reversed only when the page had records, so the callback gets items in the opposite
            // order to the response.
            Collections.reverse(mergeMessageList);
        }
        callback.onHistoryLoaded(mergeMessageList, responseSize);
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
        List<MessageInfo> mergeMessageList = new ArrayList<>();
        // The callback hears of the failure as an empty page with count 0.
        callback.onHistoryLoaded(mergeMessageList, 0);
    }
}
