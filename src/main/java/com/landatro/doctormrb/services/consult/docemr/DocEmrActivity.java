/*
 * Shows a list of report documents parsed from JSON stored in preferences under "docemrjson".
 * initView builds the adapter around docList and sets ReportItemListener to handle taps. initData
 * fills that same list and refreshes the adapter, so it needs initView to have run first. The back
 * view closes the screen.
 */
package com.landatro.doctormrb.services.consult.docemr;

import android.os.Bundle;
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
import com.landatro.doctormrb.services.consult.adapter.DocEmrAdapter;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.dorredor.baseframe.utils.SpUtils;
import com.dorredor.baseframe.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 报告
 */
public class DocEmrActivity extends BaseAppActivity {
  @BindView(R.id.docrcyer)
  XRecyclerView docrcyer;
  @BindView(R.id.ll_go_back)
  LinearLayout llGoBack;
  @BindView(R.id.tv_top_title)
  TextView tvTopTitle;
  @BindView(R.id.con_top_layout)
  RelativeLayout conTopLayout;
  private DocEmrAdapter adapter;
  ArrayList<ConsultOrderVo.DocListBean> docList = new ArrayList<>();

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // ButterKnife looks up the bound views in the activity's window, so the content view must
    // already be set at this point.
    ButterKnife.bind(this);
  }

  @Override
  public int getLayoutId() {
    return R.layout.activity_docemr;
  }

  @Override
  public void initData() {
    String jsondata = SpUtils.getDefault().getString("docemrjson");
    // When nothing is stored, or the stored string is empty, the list stays as it was.
    if (!StringUtils.isEmpty(jsondata)) {
      List<ConsultOrderVo.DocListBean> remarkList = JSON
          .parseArray(jsondata, ConsultOrderVo.DocListBean.class);
      // The list is cleared and refilled rather than replaced, because the adapter holds this same
      // ArrayList object.
      docList.clear();
      docList.addAll(remarkList);
      adapter.notifyDataSetChanged();
    }
  }

  @Override
  public void initView() {
    tvTopTitle.setText("报告");
    adapter = new DocEmrAdapter(docList, this);
    adapter.setItemListener(new ReportItemListener(this));
    // Pull-to-refresh is off; the list only changes in initData.
    docrcyer.setPullRefreshEnabled(false);
    docrcyer.setLayoutManager(new LinearLayoutManager(this));
    docrcyer.setAdapter(adapter);
    
  }

  @OnClick(R.id.ll_go_back)
  public void onViewClicked() {
    finish();
  }
}
