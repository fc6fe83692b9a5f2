/*
 * Handles the toolbar back icon. A back listener set on the owning ToolbarHelper takes over;
 * otherwise the owner's context, which must be an AppCompatActivity, gets onBackPressed.
 */
package app.ui.toolbar;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

/**
 * 工具类
 * 标题栏左边返回按键 触发的事件处理类
 */

class BackClickListener implements View.OnClickListener {

    final ToolbarHelper owner;

    BackClickListener(ToolbarHelper owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        if (owner.backListener != null) {
            owner.backListener.onBack();
        } else {
            ((AppCompatActivity) owner.context).onBackPressed();
        }
    }
}
