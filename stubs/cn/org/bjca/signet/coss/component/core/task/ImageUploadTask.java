package cn.org.bjca.signet.coss.component.core.task;

import android.os.Handler;

import java.io.File;

import cn.org.bjca.signet.coss.component.core.activity.SignetCossApiActivity;
import cn.org.bjca.signet.coss.component.core.data.CossDataHolder;
import cn.org.bjca.signet.coss.component.core.exception.ErrorInfo;
import cn.org.bjca.signet.coss.component.core.utils.MessageDispatcher;

/**
 * Part of the stand-in for the BJCA signet SDK: no server to upload to; the saved face image
 * (TEMP_BESTFACE_PATH) must exist, then the step succeeds.
 */
public class ImageUploadTask implements Runnable {
    private final Handler handler;

    public ImageUploadTask(SignetCossApiActivity activity, Handler handler) {
        this.handler = handler;
    }

    @Override
    public void run() {
        String path = CossDataHolder.tempMap.get("TEMP_BESTFACE_PATH");
        if (path == null || !new File(path).isFile()) {
            MessageDispatcher.send(new ErrorInfo("人脸图片不存在"), handler);
        } else {
            MessageDispatcher.send(2020, null, handler);
        }
    }
}
