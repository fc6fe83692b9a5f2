/*
 * Handles a tap on a department row by closing the shared InitialConsultPopup and then, if a
 * listener is set, passing it the tapped position and the matching department from the list given
 * at show time.
 */
package com.landatro.doctormrb.services.netrevisit.popup;

import android.view.View;
import android.widget.AdapterView;

import com.landatro.doctormrb.chat.bean.InitialDoctorDeptInfo;

import java.util.List;

/**
 * 医生申请科室列表项点击监听器
 * 处理科室列表项的点击事件
 */
class DeptItemClickListener implements AdapterView.OnItemClickListener {
    final InitialConsultPopup popup;
    final List depts;         // 科室列表

    /**
     * 构造函数
     * @param popup 弹窗实例
     * @param list 科室列表
     */
    DeptItemClickListener(InitialConsultPopup popup, List list) {
        this.popup = popup;
        this.depts = list;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // 关闭弹窗
        this.popup.dismiss();
        
        // 如果监听器不为空，通知监听器科室已选择
        if (this.popup.getListener() != null) {
            // Dismissing first clears the window, so a listener that calls show again builds a
            // fresh one; position indexes depts directly, so rows must keep the list's order.
            this.popup.getListener().onDeptSelected(position, (InitialDoctorDeptInfo) this.depts.get(position));
        }
    }
}
