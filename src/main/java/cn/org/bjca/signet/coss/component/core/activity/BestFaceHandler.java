/*
 * Turns the outcome of a face capture, delivered as a Message, into either a result or an upload.
 * Code 1 carries the best face image as text. In state 1064 that text goes straight into the
 * shared resultMap with code 0x00000000. In other states it is written to a timestamped file under
 * the app's files directory, its path is stored in tempMap, and an ImageUploadTask is started on a
 * new thread kept in the static signThread. Codes -1, -2 and -3 each write their own ERR_CODE with
 * the message text. Every path that fills resultMap then sends 2110 to dispatchHandler, and any
 * other code is ignored.
 */
package cn.org.bjca.signet.coss.component.core.activity;

import android.os.Handler;
import android.os.Message;

import cn.org.bjca.signet.coss.component.core.data.CossDataHolder;
import cn.org.bjca.signet.coss.component.core.exception.ErrorInfo;
import cn.org.bjca.signet.coss.component.core.task.ImageUploadTask;
import cn.org.bjca.signet.coss.component.core.utils.FileUtils;
import cn.org.bjca.signet.coss.component.core.utils.ImageUtils;
import cn.org.bjca.signet.coss.component.core.utils.MessageDispatcher;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

class BestFaceHandler extends Handler {
    final SignetCossApiActivity activity;

    BestFaceHandler(SignetCossApiActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message message) {
        if (message.what == 1) {
            // String.valueOf turns a null obj into the text null rather than throwing.
            String faceData = String.valueOf(message.obj);
            File faceDir;
            String dateName;
            if (this.activity.currentState == 1064) {
                CossDataHolder.resultMap.put("ERR_CODE", "0x00000000");
                CossDataHolder.resultMap.put("ERR_MSG", "成功");
                CossDataHolder.resultMap.put("LIVECHECK_BEST_FACE_IMAGE", faceData);
                MessageDispatcher.send(2110, null, this.activity.dispatchHandler);
            } else {
                // The stamp holds two digits each for year, month, day, hour and minute, so two
                // captures in the same minute map to the same directory and the same bestface.jpg
                // path.
                dateName = (new SimpleDateFormat("yyMMddHHmm")).format(new Date());
                faceDir = new File(this.activity.getFilesDir().getAbsolutePath() + File.separator + "cloudwalk" + File.separator + dateName);
                FileUtils.createDir(faceDir.getAbsolutePath());
                File faceFile = new File(faceDir.getAbsolutePath() + "/" + "bestface" + ".jpg");

                try {
                    FileUtils.saveFile(ImageUtils.loadImage(faceData), faceFile.getAbsolutePath());
                } catch (Exception e) {
                    MessageDispatcher.send(new ErrorInfo(e.getMessage()), this.activity.dispatchHandler);
                }

                // The path is recorded before the upload thread is created, so the key is already
                // in tempMap when that thread runs.
                CossDataHolder.tempMap.put("TEMP_BESTFACE_PATH", faceFile.toString());
                // Assigning the static signThread replaces the reference to any earlier task
                // thread; that thread is not stopped here.
                SignetCossApiActivity.signThread = new Thread(new ImageUploadTask(this.activity, this.activity.dispatchHandler));
                SignetCossApiActivity.signThread.start();
            }
        } else if (message.what == -1) {
            CossDataHolder.resultMap.put("ERR_CODE", "0x11000001");
            CossDataHolder.resultMap.put("ERR_MSG", String.valueOf(message.obj));
            MessageDispatcher.send(2110, null, this.activity.dispatchHandler);
        } else if (message.what == -2) {
            CossDataHolder.resultMap.put("ERR_CODE", "0x12200000");
            CossDataHolder.resultMap.put("ERR_MSG", String.valueOf(message.obj));
            MessageDispatcher.send(2110, null, this.activity.dispatchHandler);
        } else if (message.what == -3) {
            CossDataHolder.resultMap.put("ERR_CODE", "0x14100001");
            CossDataHolder.resultMap.put("ERR_MSG", String.valueOf(message.obj));
            MessageDispatcher.send(2110, null, this.activity.dispatchHandler);
        }
    }
}
