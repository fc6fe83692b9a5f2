/*
 * Turns one page of server-side chat history into MessageInfo rows for the chat UI and hands them
 * to a MessageHistoryLoader callback. onNext first stores the conversation id on the owning loader
 * and notifies it. It then walks each HistoryMessage, parses its JSON content, maps its object
 * name to an internal type code and builds a V2TIMMessage plus display fields for that type. Rows
 * that cannot be parsed, or that a rule hides, are skipped, and the finished list is reversed
 * before delivery. The owner is shared state: onNext writes its chatId and calls its conversation
 * and duplicate-record methods.
 */
package com.landatro.doctormrb.chathistory;

import android.app.Activity;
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
import com.google.gson.Gson;
import com.tencent.imsdk.v2.V2TIMCustomElem;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tim.uikit.modules.message.MessageCustom;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.tencent.qcloud.tim.uikit.utils.DateTimeUtil;
import com.tencent.qcloud.tim.uikit.utils.DownloadUtil;
import com.tencent.qcloud.tim.uikit.utils.TUIKitConstants;
import com.dorredor.baseframe.utils.SpUtils;
import com.dorredor.baseframe.utils.StringUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Observer for one history request; the result leaves only through the callback, so everything
 * onNext needs is held in these fields.
 */
class HistoryMessageSubscriber extends BaseObserver<BaseModel<HistoryNetReV>> {
    Activity activity;

    MessageHistoryLoader.HistoryCallback callback;
    /**
     * Compared with each sender id to set the self flag; it is separate from loginUser, which only
     * the tip filter uses.
     */
    String selfUserId;
    LoginDto loginUser;
    /**
     * Loader that receives the chatId; onNext calls its notifyConversation and
     * removeDuplicateRecord methods.
     */
    MessageHistoryLoader owner;
    /**
     * The context goes to BaseObserver, and the activity is kept for notifyConversation.
     */
    HistoryMessageSubscriber(MessageHistoryLoader owner, Context context, Activity activity, String selfUserId, LoginDto loginUser, MessageHistoryLoader.HistoryCallback callback) {
        super(context);
        this.owner = owner;
        this.activity = activity;
        this.selfUserId = selfUserId;
        this.loginUser = loginUser;
        this.callback = callback;
    }

    @Override
    public void onNext(BaseModel<HistoryNetReV> historyLoad) {
        // A response with no data returns here, so the callback is not invoked at all for it.
        if(historyLoad.getData() == null) {
            return;
        }

        ArrayList<MessageInfo> result = new ArrayList<MessageInfo>();
        // Stored as text by string concatenation, before any message is processed, and the
        // conversation is notified right away.
        owner.chatId = historyLoad.getData().getSecond()+"";
        owner.notifyConversation(activity);
        List<HistoryMessage> rongcloudMessageHistoryVos = historyLoad.getData().getRongcloudMessageHistoryVos();
        // Raw server count taken before filtering; the callback receives it as the size, so it can
        // exceed the result size when rows are skipped.
        int histroySize = rongcloudMessageHistoryVos.size();
        if(rongcloudMessageHistoryVos.size() > 0) {
            //是否出现过 WMedicalReMsg 消息
            boolean haveRecode = false;

            for(int i  = 0 ;i<rongcloudMessageHistoryVos.size();i++) {
                HistoryMessage message = rongcloudMessageHistoryVos.get(i);
                String objectName = message.getObjectName();
                String content = message.getContent();
                // Self flag, time, sender, status and id are filled before the content checks. The
                // timestamp string is in milliseconds and is divided down to seconds, so
                // "1700000000123" becomes 1700000000.
                MessageInfo model = new MessageInfo();
                //自己发的消息
                if (message.getFromUserId().equals(selfUserId)) {
                    model.setSelf(true);

                } else {
                    //别人发的消息
                    model.setSelf(false);
                }
                //发送时间
                model.setMsgTime(Long.parseLong(message.getMsgTimestamp())/1000);
                model.setFromUser(message.getFromUserId());
                model.setStatus(1013);
                model.setId(message.getMessageHistoryId());
                // Empty content skips the message, so it is never added to result.
                if (StringUtils.isEmpty(content)) {
                    continue;
                }
                // Content is a JSON array whose first element carries the payload under
                // MsgContent; a missing array or a missing MsgContent skips the message.
                JSONArray arr = JSON.parseArray(content);
                JSONObject o = null;
                if (arr != null) {
                    o = (JSONObject) arr.get(0);
                }
                JSONObject objectContent = null;
                if (o != null) {
                    objectContent = o.getJSONObject("MsgContent");
                }
                if (objectContent == null) {
                    continue;
                }

                // -1 is kept for any object name not listed, and that case falls to the default
                // branch and is dropped; "RC:ImgTextMsg" (4) and "Mocire:HealthRecordMsg" (17)
                // have no branch below and are dropped the same way.
                int type = -1;

                switch (objectName) {
                    case "RC:VcMsg":
                        //语音消息
                        type = 3;
                        break;
                    case "RC:TxtMsg":
                        type = 1;
                        break;
                    case "RC:ImgMsg":
                        type = 2;
                        break;
                    case "RC:ImgTextMsg":
                        //富文本
                        type = 4;
                        break;
                    case "RC:GrpNtf":
                        type = 0;
                        break;
                    case "Mocire:TipsMsg":
                        //提示
                        type = 5;
                        break;
                    case "Mocire:WMedicalReMsg":
                        type = 6;
                        break;
                    case "Mocire:PrescribeMsg":
                        //处方消息
                        type = 8;
                        break;
                    case "Mocire:PrescribeMsgDoc":
                        //处方消息
                        type = 7;
                        break;
                    case "Mocire:SurveyReportMsg":
                        type = 9;
                        break;
                    case "Mocire:ReportMsg":
                        // 报告
                        type = 11;
                        break;
                    case "Mocire:VisitMsg":
                        type = 10;
                        break;
                    case "Mocire:TipsInHospitalMsg":
                        //住院阶段提示消息
                        type = 12;
                        break;
                    case "RC:VCHangup":
                        //通话结束消息
                        type = 13;
                        break;
                    case "Mocire:ProveRecordFormMsg":
                        type = 14;
                        break;
                    case "Mocire:AdmInpFormMsg":
                        type = 15;
                        break;
                    case "Mocire:SelfRecipeMsg":
                        type = 16;
                        break;
                    case "Mocire:HealthRecordMsg":
                        type = 17;
                        break;
                }

                // Every branch ends in continue, so no code runs after this switch within a loop
                // pass; only branches that call result.add produce a row.
                switch (type) {
                    // The group notification gets type 1000 and a creator text, but the branch
                    // continues without adding it to result, so it never reaches the callback.
                    case 0:
                        //创建一个群消息
                        model.setMsgType(1000);
                        model.setExtra(TUIKitConstants.covert2HTMLString(TextUtils.isEmpty(model.getGroupNameCard()) ? model.getFromUser() : model.getGroupNameCard()) + "创建群组");
                        continue;
                    case 1:
                        // The MsgContent Text field serves both as the TIM text body and as the
                        // extra shown in the list.
                        V2TIMMessage realTxtMessage = V2TIMManager.getMessageManager().createTextMessage(objectContent.getString("Text"));
                        model.setExtra(objectContent.getString("Text"));
                        model.setTimMessage(realTxtMessage);
                        model.setMsgType(1);
                        if (model.isSelf()) {
                            model.setFaceUrl(realTxtMessage.getFaceUrl());
                        }
                        result.add(model);
                        continue;
                    case 2:
                        JSONArray imgIfo = objectContent.getJSONArray("ImageInfoArray");
                        // The image message is created from a local path built from the history
                        // id, while the remote URL is set separately as the data path below.
                        String filePath = TUIKitConstants.RECORD_DOWNLOAD_DIR + message.getMessageHistoryId();
                        V2TIMMessage v2TIMMessage = V2TIMManager.getMessageManager().createImageMessage(filePath);
                        model.setTimMessage(v2TIMMessage);
                        model.setExtra("[图片]");
                        model.setMsgType(2);
                        if (model.isSelf()) {
                            model.setFaceUrl(v2TIMMessage.getFaceUrl());
                        }
                        // Only entries whose Type is 1 are used; each one sets width, height and
                        // URL on the same model and adds it, so an image with no Type 1 entry is
                        // not shown.
                        for (int j = 0; j < imgIfo.size(); j++) {
                            JSONObject jsonObject = (JSONObject) imgIfo.get(j);
                            int img_type = jsonObject.getInteger("Type");
                            if (img_type == 1) {
                                model.setImgWidth(jsonObject.getInteger("Width"));
                                model.setImgHeight(jsonObject.getInteger("Height"));
                                model.setDataPath(jsonObject.getString("URL"));
                                result.add(model);
                            }
                        }

                        continue;
                    case 3:
                        JSONObject object3 = objectContent;
                        // Second is the duration passed to createSoundMessage; the audio is also
                        // downloaded to RECORD_DOWNLOAD_DIR plus the history id plus ".m4a", and
                        // that path becomes the data path.
                        int deration = object3.getInteger("Second");

                        String url = object3.getString("Url");
                        //下载下来保存本地。
                        String downLoadPath = TUIKitConstants.RECORD_DOWNLOAD_DIR + message.getMessageHistoryId() + ".m4a";
                        DownloadUtil.downLoadFile(url, downLoadPath);
                        V2TIMMessage v2TIMMessage1 = V2TIMManager.getMessageManager().createSoundMessage(url, deration);
                        if (model.isSelf()) {
                            model.setFaceUrl(v2TIMMessage1.getFaceUrl());
                        }
                        model.setTimMessage(v2TIMMessage1);
                        model.setExtra("[语音]");
                        model.setMsgType(3);
                        model.setDataPath(downLoadPath);
                        result.add(model);
                        continue;
                    case 5:
                        JSONObject object5 = null;
                        boolean hideTips = false;

                        //部分类型只显示自己发出的提示，其余列出的类型不显示
                        try {

                            object5 = objectContent.getJSONObject("Data");
                            // Codes in the first group are hidden unless the sender is the
                            // logged-in user, codes in the second group are hidden for everyone,
                            // and any other code is shown.
                            switch (object5.getString("type")) {
                                case "37":
                                case "704":
                                case "705":
                                case "707":
                                case "718":
                                    hideTips = !message.getFromUserId().equals(loginUser.getUserId());
                                    break;
                                case "222":
                                case "701":
                                case "703":
                                case "708":
                                case "709":
                                case "710":
                                case "711":
                                case "713":
                                case "714":
                                case "715":
                                case "716":
                                case "717":
                                case "719":
                                case "721":
                                case "723":
                                case "733":
                                case "801":
                                case "802":
                                case "803":
                                case "810":
                                case "811":
                                    hideTips = true;
                                    break;
                            }
                        } catch (Exception e) {

                        }

                        // If reading Data fails, object5 stays null and the tip is dropped. If
                        // Data exists but its type is null, the switch throws after object5 is
                        // set, so hideTips stays false and the tip is still shown.
                        if (object5 != null && !hideTips) {
                            String tips = object5.getString("tips");
                            if (!StringUtils.isEmpty(tips)) {
                                V2TIMMessage v2TIMMessage2 = V2TIMManager.getMessageManager().createCustomMessage(tips.getBytes());
                                model.setExtra(tips);
                                model.setTimMessage(v2TIMMessage2);
                                // Type "830" becomes its own message type and carries
                                // furthConsultOrderId as the record id; every other shown tip uses
                                // type 15.
                                if ("830".equals(object5.getString("type"))) {
                                    model.setMsgType(830);
                                    model.setRecordId(object5.getString("furthConsultOrderId"));
                                    result.add(model);
                                } else {
                                    model.setMsgType(15);
                                    result.add(model);
                                }
                            }
                        }
                        continue;
                    case 13:
                        // Data is serialized into a custom message and read straight back from its
                        // custom element, so MessageCustom is parsed from the same JSON as Data.
                        JSONObject object13 = objectContent.getJSONObject("Data");

                        V2TIMCustomElem v2TIMCustomElem;
                        V2TIMMessage v2TIMMessage13 = V2TIMManager.getMessageManager().createCustomMessage(object13.toJSONString().getBytes());
                        String showCont = "";
                        try {
                            v2TIMCustomElem = v2TIMMessage13.getCustomElem();
                            String byteStr = new String(v2TIMCustomElem.getData());
                            Gson gson = new Gson();
                            // actionType is remapped to action as 2 to 1, 3 to 4, 4 to 2 and 5 to
                            // 3; any other actionType leaves action as parsed. For example,
                            // actionType 4 gives action 2 and the text "拒绝通话".
                            MessageCustom messageCustom = gson.fromJson(byteStr, MessageCustom.class);
                            //数据转换
                            if (messageCustom.actionType == 2) {
                                messageCustom.action = 1;
                            } else if (messageCustom.actionType == 3) {
                                messageCustom.action = 4;
                            } else if (messageCustom.actionType == 4) {
                                messageCustom.action = 2;
                            } else if (messageCustom.actionType == 5) {
                                messageCustom.action = 3;
                            }


                            // Action 0 leaves the text empty. Action 4, which comes from
                            // actionType 3, has no case and shows the generic custom-message text,
                            // as does any other unlisted value.
                            if (messageCustom.action != 0) {
                                switch (messageCustom.action) {
                                    case 1:
                                        showCont = "取消通话";
                                        break;
                                    case 2:
                                        showCont = "拒绝通话";
                                        break;
                                    case 3:
                                        showCont = "对方无应答";
                                        break;
                                    case 5:
                                        showCont = "通话时长 " + DateTimeUtil.formatSecondsTo00(messageCustom.duration);
                                        break;
                                    case 6:
                                        showCont = "对方忙线";
                                        break;
                                    default:
                                        showCont = "[自定义消息]";
                                        break;
                                }

                            }
                        } catch (Exception e) {

                        }
                        // If parsing throws, the text is whatever was set before the exception,
                        // which is empty when the exception comes before the switch.
                        model.setExtra(showCont);
                        if (object13.getIntValue("duration") == 0 && model.isSelf()) {
                            model.setFaceUrl(v2TIMMessage13.getFaceUrl());
                        }
                        if (model.isSelf()) {
                            model.setFaceUrl(v2TIMMessage13.getFaceUrl());
                        }
                        model.setTimMessage(v2TIMMessage13);
                        // Every call-end row uses type 21, whatever its action.
                        model.setMsgType(21);
                        result.add(model);
                        continue;

                    // WMedicalReMsg marks that this page contained one, then falls through to
                    // share the handling of types 7 to 12.
                    case 6:
                        haveRecode = true;
                    case 7:
                    case 8:
                    case 9:
                    case 10:
                    case 11:
                    case 12:
                        // Data.content is a JSON string used three ways: it is parsed for its
                        // status, stored as the extra and sent as bytes in the custom message. An
                        // empty content skips the message.
                        JSONObject object112 = objectContent.getJSONObject("Data");
                        if (StringUtils.isEmpty(object112.getString("content"))) {
                            continue;
                        }
                        JSONObject msgData = JSON.parseObject(object112.getString("content"));
                        if ("10".equals(msgData.getString("status"))) {
                            //状态为 10 时暂不做处理
                        }
                        V2TIMMessage v2TIMMessage11 = V2TIMManager.getMessageManager().createCustomMessage(object112.getString("content").getBytes());
                        model.setExtra(object112.getString("content"));
                        model.setTimMessage(v2TIMMessage11);
                        // The display type comes from Data.type, not from the object-name mapping
                        // above.
                        model.setMsgType(object112.getInteger("type"));
                        if (model.isSelf()) {
                            model.setFaceUrl(v2TIMMessage11.getFaceUrl());
                        }
                        result.add(model);

                        // Called after the add, so the new model is already in result when the
                        // list is passed.
                        owner.removeDuplicateRecord(result, model);
                        continue;

                    case 14:
                        try {
                            // ProveRecordFormMsg rows get type 837; a failure while reading Data
                            // is swallowed and the message is dropped.
                            JSONObject object14 = objectContent.getJSONObject("Data");
                            V2TIMMessage v2TIMMessage14 = V2TIMManager.getMessageManager().createCustomMessage(object14.toString().getBytes());
                            model.setExtra(object14.toString());
                            model.setTimMessage(v2TIMMessage14);
                            if (objectName.equals("Mocire:ProveRecordFormMsg")) {
                                model.setMsgType(837);
                            } else {
                                model.setMsgType(724);
                            }
                            result.add(model);
                        } catch (Exception e) {

                        }
                        continue;

                    case 15:
                    case 16:
                        try {
                            // For types 15 and 16 the display type is Data.type. A self recipe
                            // whose type is "841" is shown as sent by self, whoever sent it, and
                            // any failure drops the message.
                            JSONObject object15 = objectContent.getJSONObject("Data");
                            V2TIMMessage v2TIMMessage15 = V2TIMManager.getMessageManager().createCustomMessage(object15.toString().getBytes());
                            model.setExtra(object15.toString());
                            model.setTimMessage(v2TIMMessage15);
                            if (objectName.equals("Mocire:SelfRecipeMsg") && object15.getString("type").equals("841")) {
                                model.setSelf(true);
                            }
                            model.setMsgType(object15.getInteger("type"));
                            result.add(model);
                        } catch (Exception e) {

                        }
                        continue;

                    default:
                        // Unmapped object names end up here and produce no row.
                        continue;
                }
            }
            //处理用药记录数据
            if(!haveRecode) {
                // If this page had no WMedicalReMsg, the stored "medicine_record_messageId"
                // preference is cleared to an empty string.
                SpUtils.getDefault().putString2("medicine_record_messageId","");
            }

            // Flips the page's order before delivery, so server order A, B, C arrives as C, B, A.
            Collections.reverse(result);
        }
        // Also called for an empty page, with an empty list and a size of 0.
        callback.onHistoryLoaded(result, histroySize);
    }

    @Override
    public void onError(Throwable e) {
        // Only delegates to BaseObserver, so the callback is not told of the failure here.
        super.onError(e);
    }


}
