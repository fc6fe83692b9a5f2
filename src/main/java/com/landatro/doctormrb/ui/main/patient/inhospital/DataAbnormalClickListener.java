/*
 * Forwards debounced clicks on the data-abnormal image, iv_data_abnormal, to
 * CommunLayout.onViewClicked, the same method the reload and re-bind views use.
 */
package com.landatro.doctormrb.ui.main.patient.inhospital;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * 数据异常图标点击监听
 */
class DataAbnormalClickListener  extends DebouncingOnClickListener {
    final CommunLayout_ViewBinding binding;
    final CommunLayout layout;


    DataAbnormalClickListener(CommunLayout_ViewBinding binding, CommunLayout layout) {
        this.binding = binding;
        this.layout = layout;
    }

    @Override
    public void doClick(View view) {
        layout.onViewClicked(view);
    }
}
