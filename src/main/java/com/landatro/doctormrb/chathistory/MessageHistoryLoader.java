/*
 * Fetches a page of chat history from one of three server endpoints and hands the result to a
 * HistoryCallback. Each load method reads the logged-in user from CacheManager, builds a parameter
 * map with a page size of 20 and the caller's messageTime, and posts it as JSON through OkGo. The
 * object given to converter parses the body, and the object given to subscribe receives it on the
 * main thread together with this loader, the user and the callback. removeDuplicateRecord drops a
 * message whose record id repeats one already in a list, and notifyConversation sends a status
 * message for the current chatId.
 */
package com.landatro.doctormrb.chathistory;

import android.app.Activity;

import com.alibaba.fastjson.JSON;
import com.landatro.doctormrb.chat.activity.NetRevistConversationActivity;
import com.landatro.doctormrb.common.CacheManager;
import com.landatro.doctormrb.common.net.model.BaseModel;
import com.landatro.doctormrb.common.request.ApiEndpoints;
import com.landatro.doctormrb.common.request.RequestParams;
import com.landatro.doctormrb.rongcloud.bean.ConsultHistoryNew;
import com.landatro.doctormrb.rongcloud.bean.HistoryNetReV;
import com.landatro.doctormrb.services.netrevisit.bean.ListFurthConsult;
import com.landatro.doctormrb.ui.login.bean.LoginDto;
import com.tencent.qcloud.tim.uikit.DesignMessage.PrescribeMessageContent;
import com.tencent.qcloud.tim.uikit.DesignMessage.SurveyReportMessageContent;
import com.tencent.qcloud.tim.uikit.DesignMessage.WMedicalReMsgContent;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.dorredor.baseframe.BaseApplication;
import com.dorredor.baseframe.utils.SpUtils;
import com.dorredor.baseframe.utils.StringUtils;

import com.lzy.okgo.OkGo;
import com.lzy.okrx2.adapter.ObservableBody;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;

public class MessageHistoryLoader {
    String chatId;
    int position = -1;
    public interface HistoryCallback {
        void onHistoryLoaded(List<MessageInfo> messageInfo, int headpostion);
    }

    /*  加载群组历史记录  */
    public void loadGroupHistory(Activity activity, ChatInfo chatinfo, String messagetime, HistoryCallback historyCallback) {
         LoginDto loginDto = CacheManager.getInstance().getUser();
         // getUser must return a logged-in user, because its userId and hospital number feed both
         // the request and the receiver.
         String userId = loginDto.getUserId();

      HashMap<String, Object> HashMap2 = new HashMap<>();
             HashMap2.put("appCode", "491005905_2");
             HashMap2.put("chatType", "2");
             HashMap2.put("groupId", chatinfo.getId());
             HashMap2.put("hospitalNo",loginDto.getOpenHospitalInfo().getHospitalNo());
             HashMap2.put("messageSize", "20");
             HashMap2.put("messageTime", messagetime);
             HashMap2.put("objectId", chatinfo.getId());
             HashMap2.put("serviceCode","10125");
             // Element 0 of each endpoint array is the path turned into a full URL, and element 1
             // is the api-version header value.
             String url = ApiEndpoints.buildUrl(ApiEndpoints.quickBreastAppHistoryMsgs[0]);
             String headerV = ApiEndpoints.quickBreastAppHistoryMsgs[1];
            // The request runs on the IO scheduler and results are observed on the Android main
            // thread, so the receiver may touch views.
            OkGo.<BaseModel<HistoryNetReV>>post(url)
                .headers("api-version", headerV)
                 .upJson(RequestParams.buildSignedParams(HashMap2))
                 .converter(new HistoryNetSubscriber(this))
                .adapt(new ObservableBody<BaseModel<HistoryNetReV>>())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HistoryNetConverter(this, BaseApplication.getContext(), userId, loginDto, historyCallback));
    }

    /*  加载问诊历史记录  */
     public void loadConsultHistory(Activity activity, String messagetime, HistoryCallback historyCallback) {
              LoginDto loginDto = CacheManager.getInstance().getUser();
              String userId = loginDto.getUserId();
               HashMap<String, Object> map = new HashMap<>();
                  map.put("hospitalNo", loginDto.getOpenHospitalInfo().getHospitalNo());
                  // Here messageSize and chatType become JSON numbers, unlike the string values
                  // used by the two group loaders.
                  map.put("messageSize", 20);
                  map.put("chatType", 2);
                  map.put("messageTime", messagetime);
                  map.put("appCode", "491005905_2");

             ListFurthConsult netRevisit = CacheManager.getInstance().getNetRevisit();
             // Without a cached revisit order, objectId and groupId are left out of the request
             // entirely.
             if(netRevisit!=null){
                 map.put("objectId",netRevisit.getFurthConsultOrderId());
                 map.put("groupId",netRevisit.getFurthConsultOrderId());
             }

                String url = ApiEndpoints.buildUrl(ApiEndpoints.furthChatHistory[0]);
                String headerV = ApiEndpoints.furthChatHistory[1];
                // serviceCode is added after the URL is built but before upJson runs, so it is
                // still part of the map passed to buildSignedParams.
                map.put("serviceCode", "10049");
                OkGo.<BaseModel<HistoryNetReV>>post(url)
                .headers("api-version", headerV)
                .upJson(RequestParams.buildSignedParams(map))
                .converter(new HistoryRequestSubscriber(this))
                .adapt(new ObservableBody<BaseModel<HistoryNetReV>>())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HistoryMessageSubscriber(this, BaseApplication.getContext(), activity, userId, loginDto, historyCallback));
            }

    /**
     * The activity must be a NetRevistConversationActivity, or the cast throws ClassCastException;
     * whatever chatId currently holds is sent.
     */
    public void notifyConversation(Activity activity) {
       ((NetRevistConversationActivity) activity).sendStatusMessage(chatId);
    }

    /*群内对相同的消息去重*/
    final void removeDuplicateRecord(List<MessageInfo> messageInfo, MessageInfo messageInfo1) {
        // The record id is taken from the message's extra JSON according to its type: types 17 and
        // 19 use the recipe order id, 23 the order id, 805 and 838 the admInpId, and 18 the
        // medical record id. Other types keep whatever record id they already had.
        switch (messageInfo1.getMsgType()) {
            case 17:
            case 19:
               messageInfo1.setRecordId(JSON.parseObject(messageInfo1.getExtra().toString(), PrescribeMessageContent.class).getRecipeOrderId());//获取处方单ID
                break;
            case 23:
                messageInfo1.setRecordId(JSON.parseObject(messageInfo1.getExtra().toString(), SurveyReportMessageContent.class).getOrderId());//获取报告单ID
                break;
            case 805:
            case 838:
                messageInfo1.setRecordId(JSON.parseObject(messageInfo1.getExtra().toString(), WMedicalReMsgContent.class).getAdmInpId());//获取统一报告单ID
                break;
            case 18:
                messageInfo1.setRecordId(JSON.parseObject(messageInfo1.getExtra().toString(), WMedicalReMsgContent.class).getMedicalRecordId());//获取病历报告单ID
                break;
        }
            // The scan covers indices 0 through size-2; with three messages, entries 0 and 1 are
            // compared. Nothing is removed when either id is empty, and the loop stops after the
            // first match.
            for(int i=0; i< messageInfo.size()-1;i++){
               if (!StringUtils.isEmpty(messageInfo1.getRecordId()) && !StringUtils.isEmpty(messageInfo.get(i).getRecordId())
                        && messageInfo.get(i).getRecordId().equals(messageInfo1.getRecordId())) {
                    messageInfo.remove(messageInfo1);
                    break;
                }
            }
    }



    /**
     * Authenticates with a token read from shared preferences and placed in the query string, and
     * takes objectId and serviceCode from stored preferences rather than from the chat.
     */
    public void loadGroupHistoryByToken(Activity activity, ChatInfo chatinfo, String messagetime, HistoryCallback historyCallback) {
        LoginDto loginDto = CacheManager.getInstance().getUser();
        String userId = loginDto.getUserId();
       HashMap<String,Object> mapdate = new HashMap<>();
        mapdate.put("groupId",chatinfo.getId());
        mapdate.put("chatType","2");
        mapdate.put("hospitalNo",loginDto.getOpenHospitalInfo().getHospitalNo());
        mapdate.put("messageSize","20");
        mapdate.put("messageTime",messagetime);
        mapdate.put("objectId", SpUtils.getDefault().getString("consult_billid"));
        mapdate.put("serviceCode",SpUtils.getDefault().getString("CurrentServiceCode"));
        mapdate.put("appCode","491005905_2");

        String is_token = SpUtils.getDefault().getString("is_token");

        String url = ApiEndpoints.buildUrl(ApiEndpoints.consultAppHistoryMsgs[0] + "?app=" + "491005905_2" + "&plat=" + "AD" + "&partner=" + "jh800000" + "&token=" + is_token);
        String headerV = ApiEndpoints.consultAppHistoryMsgs[1];
                    // The map is serialized directly with fastjson, and the response is typed as
                    // ConsultHistoryNew rather than HistoryNetReV.
                    OkGo.<BaseModel<ConsultHistoryNew>>post(url)
                            .headers("api-version", headerV)
                            .upJson(JSON.toJSONString(mapdate))
                            .converter(new ConsultHistorySubscriber(this))
                            .adapt(new ObservableBody<BaseModel<ConsultHistoryNew>>())
                            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new ConsultHistoryConverter(this, activity, userId, historyCallback));
     }
}
