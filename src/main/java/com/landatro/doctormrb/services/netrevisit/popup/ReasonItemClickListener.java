/*
 * Closes the OrderCancelPopup on a row tap, then, if a listener is registered, passes it the
 * tapped position boxed as an Integer rather than the reason text.
 */
package com.landatro.doctormrb.services.netrevisit.popup;

import android.view.View;
import android.widget.AdapterView;

/**
 * 取消原因列表项点击监听器
 * 处理取消原因列表项的点击事件
 */
class ReasonItemClickListener implements AdapterView.OnItemClickListener {
    final OrderCancelPopup popup;

    /**
     * 构造函数
     * @param orderCancelPopup 取消原因弹窗实例
     */
    ReasonItemClickListener(OrderCancelPopup orderCancelPopup) {
        this.popup = orderCancelPopup;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // 关闭弹窗
        this.popup.dismiss();

        // 如果监听器不为空，通知监听器取消原因已选择
        if (this.popup.getListener() != null) {
            // Only the index is sent, so the caller maps it back to its own reason list.
            this.popup.getListener().onReasonSelected(position);
        }
    }
}
