/*
 * Fills each notice row with the notice's title, prefixed by a middle dot, and its date, inside
 * the row layout passed to the constructor.
 */
package com.landatro.doctormrb.ui.main.home.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import com.landatro.doctormrb.ui.main.bean.NoticeBean;

import io.rong.imkit.R;

public class NoticeAdapter extends BaseQuickAdapter<NoticeBean, BaseViewHolder> {
    private Context context;
    public NoticeAdapter(Context context, int layoutResId) {
        super(layoutResId);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, NoticeBean item) {
        // The title view id is taken from the imported io.rong.imkit.R, and the date view id from
        // com.JXZLDoctor.hessian.R.
        helper.setText(R.id.tv_title, "\u00B7 "+item.getTitle());
        helper.setText(com.JXZLDoctor.hessian.R.id.tv_date, item.getDate());
    }
}
