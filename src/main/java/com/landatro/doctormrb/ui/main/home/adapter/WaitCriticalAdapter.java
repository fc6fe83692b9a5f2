package com.landatro.doctormrb.ui.main.home.adapter;

import android.text.TextUtils;
import android.view.View;

import c.d.a.a.a.f_2;
import c.d.a.a.a.g_2;

import com.JXZLDoctor.hessian.R;
import com.landatro.doctormrb.ui.main.home.bean.WaitCritical;

public class WaitCriticalAdapter extends f_2<WaitCritical, g_2> {

    public WaitCriticalAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void a(g_2 helper, WaitCritical item) {

        if (item.getMsgType().equals("1")) {
            helper.a(R.id.cricital_name, "危急值");
            if (TextUtils.isEmpty(item.getRecordCount())) {
                helper.a(R.id.tv_new_tag, "0");
                helper.a(R.id.tv_critical_number, "未处理危急值：0");
            } else {
                helper.a(R.id.tv_critical_number, "未处理危急值：" + item.getRecordCount());
                helper.a(R.id.tv_new_tag, item.getRecordCount());
            }
            helper.a(R.id.tv_new_tag).setVisibility(View.VISIBLE);
            helper.a(R.id.tv_crital_time, item.getReceiveDateTime());
            helper.a(R.id.iv_tag, R.drawable.waitcritical);
        } else if (item.getMsgType().equals("2")) {
            helper.a(R.id.cricital_name, "院内公告");
            helper.a(R.id.tv_new_tag).setVisibility(View.GONE);
            helper.a(R.id.tv_crital_time, "");
            helper.a(R.id.tv_critical_number, "[" + item.getTime() + "]" + item.getTitle());
            helper.a(R.id.iv_tag, R.drawable.noticeannounce);
        } else {
            helper.a(R.id.cricital_name, "消息服务");
            helper.a(R.id.tv_critical_number, "未处理消息服务：" + item.getRecordCount());
        }

    }


}
