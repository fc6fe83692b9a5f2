/*
 * Shrinks a Base64 image toward 200 KB. It re-encodes the image as quality-90 JPEG, scales it,
 * writes it at quality 100, then lowers quality in steps of 2 until it fits. Any exception,
 * including undecodable input, yields an empty string.
 */
package app.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.util.Base64;

import java.io.ByteArrayOutputStream;

public class ImageCompressor {
    // 处理图片
    public static String compressBase64(String base64) {
        try {
            byte[] input = Base64.decode(base64, Base64.DEFAULT);
            Bitmap bit = BitmapFactory.decodeByteArray(input, 0, input.length);
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            bit.compress(Bitmap.CompressFormat.JPEG, 90, baos);//可以压缩率的图片是jpg格式
            byte[] h = baos.toByteArray();
            // 按图片大小计算缩放比例
            float scale = Math.min(1f, (float) Math.sqrt(200 * 1024 / (float) h.length));
            // 设置要缩放的数值
            Matrix matrix = new Matrix();
            // Targets about 200 KB: an 800 KB JPEG gives sqrt(204800/819200) = 0.5 per side.
            // Inputs under 200 KB keep a scale of 1.
            matrix.setScale(scale, scale);
            // The scaled bitmap is decoded from the quality-90 JPEG bytes, not from the original
            // input.
            Bitmap bitmap = BitmapFactory.decodeByteArray(baos.toByteArray(), 0, baos.toByteArray().length);
            Bitmap bi = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
            baos.reset();
            bi.compress(Bitmap.CompressFormat.JPEG, 100, baos);

            return compressToLimit(bi, baos);
        } catch (Exception e) {
            return "";
        }
    }


    private static String compressToLimit(Bitmap bi , ByteArrayOutputStream baos) {
        int options = 98;
        // 循环判断如果压缩后图片是否大于200kb,大于继续压缩
        while (baos.toByteArray().length / 1024 > 200 && options > 0) {
            baos.reset();
            bi.compress(Bitmap.CompressFormat.JPEG, options, baos);
            options -= 2;
        }
        byte[] b = baos.toByteArray();
        return Base64.encodeToString(b, Base64.DEFAULT);
    }
}
