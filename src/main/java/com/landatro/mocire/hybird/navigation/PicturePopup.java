/*
 * Shows a bottom popup offering camera, gallery and cancel, and starts PictureSelector for the
 * chosen source. show stores the activity and parses the JSON input to decide which buttons are
 * visible. initView then builds the PopupWindow, wires the buttons to onClick and dims the
 * activity window. The camera button checks camera and storage permission first and requests them
 * through RxPermissions and CameraPermissionObserver when missing. Results reach the activity
 * under request code 909 for the camera and PictureConfig.CHOOSE_REQUEST for the gallery;
 * dismissing the popup restores full opacity through PopupDismissListener.
 */
package com.landatro.mocire.hybird.navigation;

import android.Manifest;
import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.util.Base64;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import app.ui.res.R;

import com.alibaba.fastjson.JSON;
import com.landatro.mocire.hybird.bean.SelectPicInputData;
import com.landatro.mocire.hybird.imageloader.GlideImageEngine;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.dorredor.baseframe.utils.StringUtils;

import java.io.FileInputStream;
import java.util.List;

public class PicturePopup implements View.OnClickListener {

    /**
     * One shared instance, so the activity, input data and visibility flags carry over between
     * show calls.
     */
    private static PicturePopup instance;

    private String rawInput;

    /**
     * Package-private so CameraPermissionObserver, PopupDismissListener and WindowAlphaRestorer
     * can reach the activity and the popup.
     */
    Activity activity;
    PopupWindow popupWindow;

    /**
     * Both flags start false and keep their previous values when show gets empty data, so a first
     * call without data hides both the camera and gallery buttons.
     */
    private boolean showCamera;
    private boolean showGallery;
    private SelectPicInputData inputData; //入参

    private TextView cameraView;
    private TextView galleryView;
    private TextView cancelView;

    private PicturePopup() {
    }

    /**
     * @Description: 打开相机拍照处理
     */
    final void openCamera2() {
        try {
            // Opens the camera for a single image with square crop framing and free-style
            // cropping; the activity gets the result under request code 909.
            PictureSelector.create(activity)
                    .openCamera(PictureMimeType.ofImage())
                    .compress(200 < 1000)
                    .withAspectRatio(1, 1)
                    .freeStyleCropEnabled(true)
                    .loadImageEngine(GlideImageEngine.getInstance())
                    .forResult(909);
        } catch (Exception e) {
            String message = e.getMessage();
        }
    }

    /**
     * @Description: 显示popup
     */
    private void showPopup() {

        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        // Dims the activity to half opacity while the popup is open; WindowAlphaRestorer sets it
        // back to 1.0 on dismiss.
        lp.alpha = 0.5f;
        activity.getWindow().setAttributes(lp);

        popupWindow.showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_camera) {
            // Requires the activity to be a FragmentActivity, because RxPermissions is built from
            // one here.
            RxPermissions rxPermissions = new RxPermissions((FragmentActivity) activity);
            // If both permissions are already granted, the camera opens at once. Otherwise
            // CameraPermissionObserver handles the request result and does the same on a grant.
            boolean result = rxPermissions.isGranted(Manifest.permission.CAMERA)
                    && rxPermissions.isGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            if (result) {
                openCamera2();
                popupWindow.dismiss();
            } else {
                rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
                        .subscribe(new CameraPermissionObserver(this));
            }

        } else if (id == R.id.tv_gallery) {
            openGallery2();
            popupWindow.dismiss();
        } else if (id == R.id.tv_cancel) {
            popupWindow.dismiss();
        }

    }

    /**
     * 获取单例对象
     *
     * @return
     */
    public synchronized static PicturePopup getInstance() {
        if (instance == null) {
            instance = new PicturePopup();
        }
        return instance;
    }

    private void initView() {
        // 获取布局文件
        View view = activity.getLayoutInflater().inflate(R.layout.pop_btn, null);
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
        // 设置点击外部可取消
        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());

        cameraView = (TextView) view.findViewById(R.id.tv_camera);
        galleryView = (TextView) view.findViewById(R.id.tv_gallery);
        cancelView = (TextView) view.findViewById(R.id.tv_cancel);

        // 设置点击监听
        cameraView.setOnClickListener(this);
        galleryView.setOnClickListener(this);
        cancelView.setOnClickListener(this);

        TextView textView3 = (TextView) view.findViewById(R.id.tv_office);
        // The tv_office entry of the layout is always hidden in this popup.
        textView3.setVisibility(View.GONE);

        if (showCamera) {
            cameraView.setVisibility(View.VISIBLE);
        } else {
            cameraView.setVisibility(View.GONE);
        }

        if (showGallery) {
            galleryView.setVisibility(View.VISIBLE);
        } else {
            galleryView.setVisibility(View.GONE);
        }

        // Restores the window opacity however the popup closes, whether by a button or by an
        // outside touch.
        popupWindow.setOnDismissListener(new PopupDismissListener(this));
        // initView both builds and shows the popup, so every show call creates a new PopupWindow.
        showPopup();

    }

    /**
     * @Description: 打开相册
     */
    private void openGallery2() {
        int maxSelectNum = 3;
        try {
            // Defaults to 3. A missing, empty or non-numeric count keeps 3: a count of "5" allows
            // five pictures, while "abc" still allows three.
            if ((inputData != null) && !StringUtils.isEmpty(inputData.getCount())) {
                maxSelectNum = Integer.parseInt(inputData.getCount());
            }
        } catch (Exception e) {

        }
        PictureSelector.create(activity)
                .openGallery(PictureMimeType.ofImage())
                .compress(true)
                .maxSelectNum(maxSelectNum)
                .withAspectRatio(1, 1)
                .freeStyleCropEnabled(true)
                .loadImageEngine(GlideImageEngine.getInstance())
                .forResult(PictureConfig.CHOOSE_REQUEST);

    }

    public void show(Activity activity, String data) {
        if (instance == null) {
            instance = new PicturePopup();
        }

        this.activity = activity;
        this.rawInput = data;

        if (!StringUtils.isEmpty(data)) {
            inputData = JSON.parseObject(data, SelectPicInputData.class);
            //判断是否传入了sourceType
            List<String> sourceType = inputData.getSourceType();
            // With a non-empty sourceType, each button shows only if its keyword is listed; for
            // example, ["camera"] hides the gallery. A missing or empty list shows both buttons.
            if ((sourceType != null) && (sourceType.size() > 0)) {
                if (sourceType.contains("album")) {
                    showGallery = true;
                } else {
                    showGallery = false;
                }

                if (sourceType.contains("camera")) {
                    showCamera = true;
                } else {
                    showCamera = false;
                }
            } else {
                //没有传入sourceType字段，两者都显示；
                showGallery = true;
                showCamera = true;
            }
        }

        initView();

    }

    /**
     * 将单个文件转成base64 字符串
     *
     * @param path 文件路径
     * @return base64字符串，失败时为null
     */
    public static String fileToBase64(String path) {
        // Returns null for an empty path or on any read error; otherwise returns the bytes read
        // from the file as Base64 without line breaks.
        if (StringUtils.isEmpty(path)) {
            return null;
        }
        String result = null;
        FileInputStream in = null;
        try {
            in = new FileInputStream(path);
            //创建一个大小等于文件大小的数组
            byte[] buffer = new byte[in.available()];
            in.read(buffer);  //将文件内容写入数组
            result = Base64.encodeToString(buffer, Base64.NO_WRAP);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return result;
    }

}
