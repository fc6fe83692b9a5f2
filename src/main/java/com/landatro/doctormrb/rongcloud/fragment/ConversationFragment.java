/*
 * Loads discussion-group chat history from the app's own server instead of the chat kit's store.
 * Both history hooks of the kit's fragment read the saved "servemodule" value. Only for
 * "servemodule_case_disscuss" do they call loadHistoryFromServer, which posts a signed JSON
 * request and hands the reply to HistoryMessageSubscriber on the main thread. The fields
 * lastMsgTime, hasHistory, noMoreHistory and isLoading are shared with that subscriber, which
 * updates them to page backwards through older messages. Image history entries become local files
 * through buildImageMessage, with a bundled default picture when an entry carries no image data.
 */
package com.landatro.doctormrb.rongcloud.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.Uri;
import android.util.Base64;

import app.util.AudioFileWriter;

import com.JXZLDoctor.hessian.R;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.landatro.doctormrb.common.CacheManager;
import com.landatro.doctormrb.common.net.model.BaseModel;
import com.landatro.doctormrb.common.request.ApiEndpoints;
import com.landatro.doctormrb.common.request.RequestParams;
import com.landatro.doctormrb.rongcloud.bean.GroupInfo;
import com.landatro.doctormrb.rongcloud.bean.HistoryMessage;
import com.landatro.doctormrb.ui.login.bean.LoginDto;
import com.dorredor.baseframe.utils.SpUtils;
import com.dorredor.baseframe.utils.StringUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okrx2.adapter.ObservableBody;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import io.rong.imkit.fragment.IHistoryDataResultCallback;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.message.ImageMessage;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ConversationFragment extends io.rong.imkit.fragment.ConversationFragment {
    /**
     * Timestamp sent as messageTime on the next request; it starts at "0", is set to "" before the
     * first request, and later holds the first returned record's timestamp, written by the
     * subscriber.
     */
    String lastMsgTime = "0";
    /**
     * Set by the subscriber when a page holds fewer than 10 records; once true,
     * loadHistoryFromServer returns without sending a request.
     */
    boolean noMoreHistory = false;
    /**
     * Prevents overlapping requests: it is set before posting and cleared by the subscriber after
     * a non-empty page is delivered.
     */
    boolean isLoading = false;
    /**
     * Becomes true after the first non-empty page; until then each load overwrites lastMsgTime
     * from its timestamp argument.
     */
    boolean hasHistory = false;
    private boolean isConfigured = false;
    private boolean isReady = false;
    private long lastTimestamp = 0;
    private int lastIndex = -1;
    private String pendingText = "";

    @Override
    public void getHistoryMessage(final Conversation.ConversationType conversationType, final String targetId, int reqCnt,
                                  final int timeBack, LoadMessageDirection loadMessageDirection, final IHistoryDataResultCallback<List<Message>> callback) {
        List<HistoryMessage> historyMessages = new ArrayList<>();
        long timestamp = 0;
        // An empty lastMsgTime leaves timestamp at 0; for example the initial "0" parses to 0,
        // which loadHistoryFromServer turns back into an empty messageTime.
        if (!StringUtils.isEmpty(lastMsgTime)) {
            timestamp = Long.parseLong(lastMsgTime);
        }
        String moduleName = SpUtils.getDefault().getString("servemodule");
        switch (moduleName) {
            case "servemodule_case_disscuss":
                // timeBack is passed as the request count, which ends up as messageSize in the
                // request body.
                loadHistoryFromServer(conversationType, timestamp, timeBack, callback);
                break;
            default:
                break;
        }
    }

    @Override
    public void getRemoteHistoryMessages(Conversation.ConversationType type, String targetId, long dateTime, int timeBack, IHistoryDataResultCallback<List<Message>> callback) {
        // The kit's own remote fetch runs first for every module value; the server load below is
        // added only for the discussion module.
        super.getRemoteHistoryMessages(type, targetId, dateTime, timeBack, callback);
        List<HistoryMessage> historyMessages = new ArrayList<>();
        String moduleName = SpUtils.getDefault().getString("servemodule");
        switch (moduleName) {
            case "servemodule_case_disscuss":
                loadHistoryFromServer(type, dateTime, timeBack, callback);
                break;
            default:
                break;
        }
    }

    /**
     * 加载消息记录
     */
    private void loadHistoryFromServer(Conversation.ConversationType type, final long timestamp, final int reqCnt, final IHistoryDataResultCallback<List<Message>> callback) {
        GroupInfo groupInfo = CacheManager.getInstance().getGroupInfo();
        LoginDto loginDto = CacheManager.getInstance().getUser();
        String userId = loginDto.getUserId();
        // 尚未取到过历史消息时，以传入的时间戳作为查询起点
        if (!hasHistory) {
            if (timestamp == 0) {
                lastMsgTime = "";
            } else {
                lastMsgTime = String.valueOf(timestamp);
            }
        }
        // A call turned away here returns without invoking the callback at all.
        if (noMoreHistory || isLoading) {
            return;
        }
        // The flag is set before the request is built; the request runs on the io scheduler and
        // HistoryMessageSubscriber gets the reply on the main thread, where it clears the flag.
        isLoading = true;
        // Element 0 of discussionMessageHistory is the request path and element 1 is the
        // api-version header value.
        OkGo.<BaseModel<List<HistoryMessage>>>post(ApiEndpoints.buildUrl(ApiEndpoints.discussionMessageHistory[0]))
                .headers("api-version", ApiEndpoints.discussionMessageHistory[1])
                .upJson(RequestParams.buildSignedParams(buildHistoryParams(loginDto.getOpenHospitalInfo().getHospitalNo(), String.valueOf(reqCnt), groupInfo.getGroupId(), lastMsgTime)))
                .converter(new HistoryMessageConverter(ConversationFragment.this))
                .adapt(new ObservableBody<BaseModel<List<HistoryMessage>>>())
                .subscribeOn(Schedulers.io()) // 请求在io线程
                .observeOn(AndroidSchedulers.mainThread()) // 回调在主线程
                .subscribe(new HistoryMessageSubscriber(ConversationFragment.this, getActivity(), loginDto, type, userId, callback));
    }

    /**
     * Builds the unsigned request body, which the caller passes through
     * RequestParams.buildSignedParams; messageSize arrives already converted to a String, and
     * lastMsgTime may be empty on the first request.
     */
    private HashMap<String, Object> buildHistoryParams(String hospitalId, String messagesize, String groupId, String lastMsgTime) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("groupId", groupId); //讨论组id
        params.put("hospitalNo", hospitalId);   //医院id
        params.put("messageSize", messagesize); //查询历史消息条数
        params.put("messageTime", lastMsgTime); //上次查询的消息时间戳(群内最早时间戳)
        params.put("objectId", "");   //查询消息起始Id
        params.put("serviceCode", "10012"); //接口请求标示
        return params;
    }

    /**
     * Called by HistoryMessageSubscriber for "RC:ImgMsg" records. The JSON "content" field holds
     * the image as Base64 text and "imageUri" an optional remote address; missing image text is
     * replaced by the default picture. The text is saved under userId + messageHistoryId + ".jpg",
     * so user "u1" with history id 42 gives "u142.jpg".
     */
    final MessageContent buildImageMessage(HistoryMessage historyMessage, String content, LoginDto loginDto) {
        JSONObject jsonObject = JSON.parseObject(content);
        String imageStr = jsonObject.getString("content");
        String imageUrl = jsonObject.getString("imageUri");
        if (imageStr == null) {
            imageStr = encodeDefaultImage(getActivity());
        }
        // 大图
        Uri uri = AudioFileWriter.saveVoiceToUri(imageStr, loginDto.getUserId() + historyMessage.getMessageHistoryId() + ".jpg");

        // The saved file uri is the first argument; the second is the parsed imageUri, or the same
        // saved uri when imageUri is absent.
        return ImageMessage.obtain(uri,
                imageUrl != null ? Uri.parse(imageUrl) : uri,
                true);
    }

    @SuppressLint("ResourceType")
    public static String encodeDefaultImage(Context context) {
        String imageDataString = null;
        InputStream inputStream = null;
        try {
            // 读取图片字节数组，并进行Base64编码
            inputStream = context.getResources().openRawResource(R.mipmap.img_default);
            // The buffer is sized by available() and filled by a single read; only as many bytes
            // as that read reports are encoded.
            byte[] buffer = new byte[inputStream.available()];
            imageDataString = Base64.encodeToString(buffer, 0, inputStream.read(buffer), Base64.DEFAULT);
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // The stream is closed whether or not reading failed; an error while closing is only
            // printed.
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return imageDataString;
    }
}
