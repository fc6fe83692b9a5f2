package lib.base.face.detect;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Base64;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import java.io.ByteArrayOutputStream;

/**
 * Stand-in for the face-detection library's camera screen. The camera is a device and is not
 * rebuilt: a grey frame stands for the preview, and "拍照" takes a placeholder image (a plain grey
 * JPEG, no camera), leaves it Base64 in FaceImageCache and returns RESULT_OK with the caller's
 * bundle (extra "bundle") to the activity that asked.
 */
public class FaceDetectActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        View preview = new View(this);
        preview.setBackgroundColor(Color.GRAY);
        root.addView(preview, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));
        Button capture = new Button(this);
        capture.setText("拍照");
        capture.setOnClickListener(v -> capture());
        root.addView(capture, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        setContentView(root);
    }

    private void capture() {
        Bitmap frame = Bitmap.createBitmap(240, 320, Bitmap.Config.ARGB_8888);
        frame.eraseColor(Color.GRAY);
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        frame.compress(Bitmap.CompressFormat.JPEG, 80, jpeg);
        FaceImageCache.base64Image = Base64.encodeToString(jpeg.toByteArray(), Base64.NO_WRAP);
        setResult(RESULT_OK, new Intent().putExtra("bundle", getIntent().getBundleExtra("bundle")));
        finish();
    }
}
