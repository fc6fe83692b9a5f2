/*
 * Builds PermissionX's rationale dialog in code, with a message, a cancel button and a confirm
 * button. The three overrides at the bottom return the two buttons and the list to request, built
 * in the constructor. The stored callback is not used by anything in this class.
 */
package com.dorredor.baseframe.utils;

import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.permissionx.guolindev.dialog.RationaleDialog;

import java.util.List;
import java.util.Map;

/**
 * The rationale dialog PermissionX shows before it asks for permissions: one line per permission,
 * with its reason from the extras map (permission name to text) when one is given; "去授权" goes
 * on to the system request, "取消" ends it as denied.
 */
final class ServeModuleCallback extends RationaleDialog {

    private final List<String> permissions;
    private final Button positive;
    private final Button negative;
    final PermissionUtils.PermissionResultCallback callback;

    ServeModuleCallback(FragmentActivity activity, List<String> permissions, Map<String, String> extras,
                        PermissionUtils.PermissionResultCallback callback) {
        super(activity);
        this.permissions = permissions;
        this.callback = callback;
        // Each permission gets its own line, with its reason text when extras has one and its raw
        // name otherwise. For example, CAMERA with a reason of "拍照" and RECORD_AUDIO without one
        // give the lines "拍照" and "android.permission.RECORD_AUDIO".
        StringBuilder message = new StringBuilder("应用需要以下权限才能正常使用：");
        for (String permission : permissions) {
            String reason = extras == null ? null : extras.get(permission);
            message.append("\n").append(reason != null ? reason : permission);
        }
        LinearLayout layout = new LinearLayout(activity);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setBackgroundColor(Color.WHITE);
        int padding = DensityUtils.dp2px(16);
        layout.setPadding(padding, padding, padding, padding);
        TextView text = new TextView(activity);
        text.setText(message);
        layout.addView(text);
        LinearLayout buttons = new LinearLayout(activity);
        // The button row is aligned to the end. Cancel is added first and confirm last, so confirm
        // sits at the far end.
        buttons.setGravity(Gravity.END);
        negative = new Button(activity);
        negative.setText("取消");
        positive = new Button(activity);
        positive.setText("去授权");
        buttons.addView(negative);
        buttons.addView(positive);
        layout.addView(buttons);
        setContentView(layout);
        // Not cancelable, so the back key cannot close the dialog: the user has to choose one of
        // the two buttons.
        setCancelable(false);
    }

    @Override
    public View getPositiveButton() {
        return positive;
    }

    @Override
    public View getNegativeButton() {
        return negative;
    }

    @Override
    public List<String> getPermissionsToRequest() {
        // This is the same list object that was passed in, so every permission that was shown is
        // requested.
        return permissions;
    }
}
