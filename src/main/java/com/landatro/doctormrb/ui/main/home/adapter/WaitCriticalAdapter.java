/*
 * Renders one row per waiting item and picks the row's label, counts, time and icon by msgType.
 * "1" is a critical-value row with an unhandled count and a badge. "2" is a hospital announcement
 * showing its time and title. Any other value is a message-service row showing only its count.
 */
package com.landatro.doctormrb.ui.main.home.adapter;

import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import com.JXZLDoctor.hessian.R;
import com.landatro.doctormrb.ui.main.home.bean.WaitCritical;

public class WaitCriticalAdapter extends BaseQuickAdapter<WaitCritical, BaseViewHolder> {

    public WaitCriticalAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, WaitCritical item) {

        if (item.getMsgType().equals("1")) {
            helper.setText(R.id.cricital_name, "危急值");
            // An empty or null count shows as 0 in both the badge and the summary line.
            if (TextUtils.isEmpty(item.getRecordCount())) {
                helper.setText(R.id.tv_new_tag, "0");
                helper.setText(R.id.tv_critical_number, "未处理危急值：0");
            } else {
                helper.setText(R.id.tv_critical_number, "未处理危急值：" + item.getRecordCount());
                helper.setText(R.id.tv_new_tag, item.getRecordCount());
            }
            helper.getView(R.id.tv_new_tag).setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_crital_time, item.getReceiveDateTime());
            helper.setImageResource(R.id.iv_tag, R.drawable.waitcritical);
        } else if (item.getMsgType().equals("2")) {
            helper.setText(R.id.cricital_name, "院内公告");
            helper.getView(R.id.tv_new_tag).setVisibility(View.GONE);
            // The time view is cleared because the announcement's time appears in the summary line
            // instead, as "[time]title".
            helper.setText(R.id.tv_crital_time, "");
            helper.setText(R.id.tv_critical_number, "[" + item.getTime() + "]" + item.getTitle());
            helper.setImageResource(R.id.iv_tag, R.drawable.noticeannounce);
        } else {
            // This branch sets only the label and the count. The badge, time and icon keep what a
            // recycled row last showed, and a null count prints as "null".
            helper.setText(R.id.cricital_name, "消息服务");
            helper.setText(R.id.tv_critical_number, "未处理消息服务：" + item.getRecordCount());
        }

    }


}
