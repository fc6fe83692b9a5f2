/*
 * Shows a list of record entries read as a JSON array from the default SpUtils store under
 * "reportjson", using the same layout as QuestionActivity. initView builds RecordAdapter over
 * recordList, turns off pull-to-refresh and routes item taps to RecordEmrClickListener, which
 * opens the React Native viewer. initData then passes the parsed records to the adapter. onCreate
 * binds the views with ButterKnife, and the back view finishes the activity.
 */
package com.landatro.doctormrb.services.consult.recordemr;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.JXZLDoctor.hessian.R;
import com.alibaba.fastjson.JSON;
import com.landatro.doctormrb.base.BaseAppActivity;
import com.landatro.doctormrb.rongcloud.bean.ConsultOrderVo;
import com.landatro.doctormrb.services.consult.adapter.RecordAdapter;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.dorredor.baseframe.utils.SpUtils;
import com.dorredor.baseframe.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class RecordEmrActivity extends BaseAppActivity {

    @BindView(R.id.iv_reset_back)
    ImageView ivResetBack;
    @BindView(R.id.ll_go_back)
    LinearLayout llGoBack;
    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;
    @BindView(R.id.tv_adress)
    TextView tvAdress;
    @BindView(R.id.con_top_layout)
    RelativeLayout conTopLayout;
    @BindView(R.id.docrcyer)
    XRecyclerView docrcyer;

    private RecordAdapter recordAdapter;
    /**
     * This is the starting backing list given to recordAdapter. initData hands new records to the
     * adapter's replaceRecords instead of editing this list directly.
     */
    ArrayList<ConsultOrderVo.RecordListBean> recordList = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_docemr;
    }

    @Override
    public void initData() {
        // Needs recordAdapter from initView. A missing or empty stored string leaves the adapter
        // unchanged, so the list is empty on a first load.
        if (!StringUtils.isEmpty(SpUtils.getDefault().getString("reportjson"))) {
            List<ConsultOrderVo.RecordListBean> list = JSON.parseArray(SpUtils.getDefault().getString("reportjson"), ConsultOrderVo.RecordListBean.class);
            recordAdapter.replaceRecords(list);
        }
    }

    @Override
    public void initView() {
        tvTopTitle.setText("病历");
        recordAdapter = new RecordAdapter(recordList, this);
        docrcyer.setLayoutManager(new LinearLayoutManager(this));
        docrcyer.setPullRefreshEnabled(false);
        recordAdapter.setItemListener(new RecordEmrClickListener(this));
        docrcyer.setAdapter(recordAdapter);
    }

    @OnClick(R.id.ll_go_back)
    public void onViewClicked() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields and attaches RecordEmrBackClickListener to ll_go_back by way
        // of RecordEmrActivity_ViewBinding.
        ButterKnife.bind(this);
    }


}
