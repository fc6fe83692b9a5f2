/*
 * Turns a page of consultation chat history from the server into MessageInfo items for the chat
 * UI. When a response arrives, onNext stores the server's paging offset on the loader and walks
 * the history records. It parses each record's JSON content and builds a text, image, voice, tip
 * or custom item according to the record's object name, dropping kinds it does not handle. The
 * list is then reversed and passed, with the raw record count, to the callback. The loader's
 * removeDuplicateRecord is called after each visit or report item is added.
 */
package com.landatro.doctormrb.chathistory;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.landatro.doctormrb.common.net.model.BaseModel;
import com.landatro.doctormrb.common.observer.BaseObserver;
import com.landatro.doctormrb.rongcloud.bean.ConsultHistoryNew;
import com.landatro.doctormrb.rongcloud.bean.HistoryMessage;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.tencent.qcloud.tim.uikit.utils.DownloadUtil;
import com.tencent.qcloud.tim.uikit.utils.TUIKitConstants;
import com.dorredor.baseframe.utils.StringUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

class ConsultHistoryConverter extends BaseObserver<BaseModel<ConsultHistoryNew>> {

    /**
     * Loader whose position field onNext overwrites with each response's offset, and whose
     * removeDuplicateRecord is called for custom items.
     */
    final MessageHistoryLoader presenter;
    /**
     * Compared with each record's sender id to set the item's self flag.
     */
    final String userId;
    /**
     * Receives the converted list; it is called only from onNext, so a response without data
     * produces no call.
     */
    final MessageHistoryLoader.HistoryCallback callback;

    ConsultHistoryConverter(MessageHistoryLoader presenter,
                            Context context,
                            String userId,
                            MessageHistoryLoader.HistoryCallback callback) {
        super(context);
        this.presenter = presenter;
        this.userId = userId;
        this.callback = callback;
    }

    @Override
    public void onNext(BaseModel<ConsultHistoryNew> model) {
        // Without data nothing is reported, not even an empty list.
        if (model.getData() == null) {
            return;
        }
        List<MessageInfo> mergeMessageList = new ArrayList<>();
        List<HistoryMessage> rongcloudMessageHistoryVos = model.getData().getRongcloudMessageHistoryVos();
        // Counts every raw record, including ones skipped later, so the caller sees the server's
        // page size rather than the number of items built.
        int responseSize = rongcloudMessageHistoryVos.size();
        // An empty offset resets the position to 0; otherwise the text must be a decimal integer,
        // e.g. "20" gives 20, or parseInt throws.
        if (TextUtils.isEmpty(model.getData().getSecond())) {
            presenter.position = 0;
        } else {
            presenter.position = Integer.parseInt(model.getData().getSecond());
        }
        if (rongcloudMessageHistoryVos.size() > 0) {
            for (int i = 0; i < rongcloudMessageHistoryVos.size(); i++) {
                HistoryMessage historyMessageBean = rongcloudMessageHistoryVos.get(i);
                String objectName = historyMessageBean.getObjectName();
                String content = historyMessageBean.getContent();
                // Records with empty content produce no item at all.
                if (!StringUtils.isEmpty(content)) {
                    MessageInfo locaItem = new MessageInfo();
                    // The sender id must be non-null here; equality with userId marks the item as
                    // the user's own.
                    if (historyMessageBean.getFromUserId().equals(userId)) {
                        locaItem.setSelf(true);
                    } else {
                        locaItem.setSelf(false);
                    }
                    // The timestamp string is divided by 1000 with integer truncation, e.g.
                    // "1234567" becomes 1234.
                    locaItem.setMsgTime(Long.parseLong(historyMessageBean.getMsgTimestamp()) / 1000);
                    locaItem.setFromUser(historyMessageBean.getFromUserId());
                    // Every rebuilt item gets status 1013 and the history record id, whatever its
                    // kind.
                    locaItem.setStatus(1013);
                    locaItem.setId(historyMessageBean.getMessageHistoryId());
                    //解析json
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
                        // Object names not listed below match no case, so the item is never added.
                        switch (objectName) {
                            case "RC:GrpNtf":
                                // Uses the group name card when set, else the sender id, escaped
                                // for HTML before the fixed suffix is appended.
                                String userInfoName = TextUtils.isEmpty(locaItem.getGroupNameCard()) ? locaItem.getFromUser() : locaItem.getGroupNameCard();
                                locaItem.setMsgType(1000);
                                locaItem.setExtra(TUIKitConstants.covert2HTMLString(userInfoName) + "创建群组");
                                mergeMessageList.add(locaItem);
                                break;
                            case "RC:TxtMsg":
                                // The item carries a new SDK text message and the raw text as its
                                // extra; only the user's own items copy the message's face URL.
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
                                // The SDK image message points at a local path built from the
                                // download directory and record id, while the item's data path is
                                // the remote URL from the image info below.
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
                                    // Only entries whose Type is 1 fill in size and URL; the item
                                    // is added once per such entry, so with no Type 1 entry the
                                    // image is dropped.
                                    if (jsonObject1.getInteger("Type") == 1) {
                                        locaItem.setImgWidth(jsonObject1.getInteger("Width"));
                                        locaItem.setImgHeight(jsonObject1.getInteger("Height"));
                                        locaItem.setDataPath(jsonObject1.getString("URL"));
                                        mergeMessageList.add(locaItem);
                                    }
                                }
                                break;
                            case "RC:VcMsg":
                                // Second must be present, since it is unboxed into an int.
                                int seconds = msgContent.getInteger("Second");
                                String url = msgContent.getString("Url");
                                //下载音频文件
                                String VoicePath = TUIKitConstants.RECORD_DOWNLOAD_DIR + historyMessageBean.getMessageHistoryId() + ".m4a";
                                // The file is fetched to the download directory as the record id
                                // plus ".m4a", and that local path becomes the data path, while
                                // the SDK sound message is built from the remote URL.
                                DownloadUtil.downLoadFile(url, VoicePath);
                                V2TIMMessage v2TIMSoundMessage = V2TIMManager.getMessageManager().createSoundMessage(url, seconds);
                                if (locaItem.isSelf()) {  //如果是自己的消息直接获取头像
                                    locaItem.setFaceUrl(v2TIMSoundMessage.getFaceUrl());
                                }
                                locaItem.setTimMessage(v2TIMSoundMessage);
                                locaItem.setExtra("[语音]");
                                locaItem.setMsgType(3);
                                locaItem.setDataPath(VoicePath);
                                mergeMessageList.add(locaItem);
                                break;
                            case "Mocire:TipsMsg"://提示类型
                                JSONObject tipsJsonObject = null;
                                try {
                                    tipsJsonObject = msgContent.getJSONObject("Data");
                                    String type = tipsJsonObject.getString("type");
                                    // Listed codes hide the tip by clearing the object; 745 and
                                    // 746 replace the tips text with a fixed message; any other
                                    // code keeps the server's tips text.
                                    switch (type) {
                                        case "00":
                                        case "20":
                                        case "222":
                                        case "739":
                                        case "741":
                                        case "742":
                                        case "744":
                                        case "810":
                                        case "811":
                                            tipsJsonObject = null;
                                            break;
                                        case "745": //处理问诊完成消息类型
                                            tipsJsonObject.put("tips", "本次咨询已完成");
                                            break;
                                        case "746":
                                            tipsJsonObject.put("tips", "本次咨询已取消");
                                            break;
                                    }
                                } catch (Exception e) {
                                    // data read before the failure is still shown
                                }
                                // A tip becomes a type 15 custom item only when its tips text is
                                // non-empty, e.g. code 745 always shows while a listed hidden code
                                // never does.
                                if (tipsJsonObject != null) {
                                    String tips = tipsJsonObject.getString("tips");
                                    if (!StringUtils.isEmpty(tips)) {
                                        V2TIMMessage customMessage = V2TIMManager.getMessageManager().createCustomMessage(tips.getBytes());
                                        locaItem.setExtra(tips);
                                        locaItem.setTimMessage(customMessage);
                                        locaItem.setMsgType(15);
                                        mergeMessageList.add(locaItem);
                                    }
                                }
                                break;
                            // Health record and image-text messages are not converted and never
                            // reach the list.
                            case "Mocire:HealthRecordMsg":
                                break;
                            case "RC:ImgTextMsg":
                                break;
                            case "Mocire:VisitMsg":
                            case "Mocire:ReportMsg":
                                // Data and its content string must be present; the content becomes
                                // both the SDK custom message payload and the extra, and Data's
                                // type becomes the item type.
                                JSONObject data = msgContent.getJSONObject("Data");
                                if (!StringUtils.isEmpty(data.getString("content"))) {
                                    V2TIMMessage customMessage = V2TIMManager.getMessageManager().createCustomMessage(data.getString("content").getBytes());
                                    locaItem.setExtra(data.getString("content"));
                                    locaItem.setTimMessage(customMessage);
                                    locaItem.setMsgType(data.getInteger("type"));
                                    if (locaItem.isSelf()) {  //如果是自己的消息直接获取头像
                                        locaItem.setFaceUrl(customMessage.getFaceUrl());
                                    }
                                    mergeMessageList.add(locaItem);
                                    // Called after the add, so the new item is already in the list
                                    // when the loader inspects it.
                                    presenter.removeDuplicateRecord(mergeMessageList, locaItem);
                                }
                                break;
                        }
                    }
                }
            }
            // Reversed only when the page had records, so the callback gets items in the opposite
            // order to the server response.
            Collections.reverse(mergeMessageList);
        }
        callback.onHistoryLoaded(mergeMessageList, responseSize);
    }

    @Override
    public void onError(Throwable e) {
        // Delegates to BaseObserver only; no list reaches the callback on failure.
        super.onError(e);
    }
}
