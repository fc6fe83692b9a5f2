/*
 * Shows a list of question entries read as a JSON array from the default SpUtils store under
 * "reportquestion", and opens the tapped entry's URL in AdvertisActivity. initView builds
 * QuestionAdapter over the shared questionList and routes item taps through QuestionClickListener
 * back to openAdvertis. initData then refills that same list in place. onCreate binds the views
 * with ButterKnife, and a click on the back view reaches onViewClicked, which finishes the
 * activity.
 */
package com.landatro.doctormrb.services.consult.question;

import android.content.Intent;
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
import com.landatro.doctormrb.services.consult.adapter.QuestionAdapter;
import com.landatro.doctormrb.ui.main.home.activity.AdvertisActivity;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.dorredor.baseframe.utils.SpUtils;
import com.dorredor.baseframe.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class QuestionActivity extends BaseAppActivity {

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

    private QuestionAdapter questionAdapter;
    /**
     * questionAdapter holds this list by reference, so initData must change its contents rather
     * than assign a new list, or the adapter would never see the new rows.
     */
    ArrayList<ConsultOrderVo.QuestionListBean> questionList = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_docemr;
    }

    @Override
    public void initData() {
        // Requires initView to have run, since questionAdapter is created there. A missing or
        // empty stored string skips the update and leaves the list empty. A stored array of three
        // objects becomes three rows.
        if (!StringUtils.isEmpty(SpUtils.getDefault().getString("reportquestion"))) {
            List<ConsultOrderVo.QuestionListBean> list = JSON.parseArray(SpUtils.getDefault().getString("reportquestion"), ConsultOrderVo.QuestionListBean.class);
            // Clearing first keeps a repeated call from adding the same rows twice.
            questionList.clear();
            questionList.addAll(list);
            questionAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void initView() {
        tvTopTitle.setText("问卷");
        questionAdapter = new QuestionAdapter(questionList, this);
        questionAdapter.setItemListener(new QuestionClickListener(this));
        docrcyer.setPullRefreshEnabled(false);
        docrcyer.setLayoutManager(new LinearLayoutManager(this));
        docrcyer.setAdapter(questionAdapter);
    }

    /**
     * Passes the entry's URL and title to AdvertisActivity under the "targeturl" and "targetName"
     * extra keys.
     */
    final void openAdvertis(ConsultOrderVo.QuestionListBean question) {
        Intent intent = new Intent(QuestionActivity.this, AdvertisActivity.class);
        intent.putExtra("targeturl",question.getQuestionUrl());
        intent.putExtra("targetName",question.getQuestionTitle());
        startActivity(intent);

    }


    @OnClick(R.id.ll_go_back)
    public void onViewClicked() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields through QuestionActivity_ViewBinding, which also hangs
        // BackClickListener on ll_go_back.
        ButterKnife.bind(this);

    }

}
