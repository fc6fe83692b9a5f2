/*
 * Notice list screen. initView sets the "通知公告" header and wires the back button to
 * NoticeListCloseListener. initData sends a GET request whose response NoticeListCallback parses
 * and renders into recyclerView. The @BindView fields are filled by NoticeListActivity_ViewBinding
 * and stay null until binding has run.
 */
package com.landatro.doctormrb.ui.main.home.activity;

import android.os.Bundle;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.landatro.doctormrb.base.BaseAppActivity;
import com.landatro.doctormrb.common.request.http.HttpRequest;

import io.rong.callkit.R;

public class NoticeListActivity extends BaseAppActivity{
    @BindView(com.JXZLDoctor.hessian.R.id.tv_scheduleTime)
    TextView tvScheduleTime;
    @BindView(R.id.back)
    ImageButton back;
    @BindView(com.luck.picture.lib.R.id.toolbar)
    RelativeLayout toolbar;
    @BindView(com.JXZLDoctor.hessian.R.id.recyclerView)
    RecyclerView recyclerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getLayoutId() {
        return com.JXZLDoctor.hessian.R.layout.activity_notice_list;
    }

    @Override
    public void initView() {
        tvScheduleTime.setText("通知公告");
        back.setOnClickListener(new NoticeListCloseListener(this));
    }

    @Override
    public void initData() {
        HttpRequest.RequestBuilder builder = HttpRequest.newBuilder();
        // The endpoint can be overridden with the doctorapi.notice_url system property. When the
        // property is unset, the built-in default is used.
        builder.setUrl(System.getProperty("doctorapi.notice_url", "https://notice.example/weobt/491005905_2/spider/"));
        builder.useGetMethod();
        builder.build().execute(new NoticeListCallback(this));
    }


}
