package com.landatro.doctormrb.ui.main.home.adapter;

import android.content.Context;

import c.d.a.a.a.f_2;
import c.d.a.a.a.g_2;

import com.landatro.doctormrb.ui.main.bean.NoticeBean;

import io.rong.imkit.R;

public class NoticeAdapter extends f_2<NoticeBean, g_2> {
    private Context context;
    public NoticeAdapter(Context context, int layoutResId) {
        super(layoutResId);
        this.context = context;
    }

    @Override
    protected void a(g_2 helper, NoticeBean item) {
        helper.a(R.id.tv_title, "\u00B7 "+item.getTitle());
        helper.a(com.JXZLDoctor.hessian.R.id.tv_date, item.getDate());
    }
}
