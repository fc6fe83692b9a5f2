/*
 * Sample screen wiring the MVP chain. A click goes through ButtonClickListener to
 * SamplePresenter.fetchData, and a result comes back through SampleSubscriber to showResult, which
 * sets the text view.
 */
package com.landatro.mvplib.mvp_sample;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.landatro.mvplib.base.BaseMvpActivity;
import com.common.lib.R;

public class MvpSampleActivity extends BaseMvpActivity<SampleView, SampleModel,SamplePresenter> implements SampleView {


    private Button startButton;
    private TextView resultText;

    @Override
    public void showResult(String s){
        resultText.setText(s);
    }

    @Override
    public void initView() {
        startButton = (Button) findViewById(R.id.btn_start);
        resultText = (TextView) findViewById(R.id.tv_result);
        // This works because BaseMvpActivity creates the presenter before calling initView.
        startButton.setOnClickListener(new ButtonClickListener(this));
    }

    @Override
    public void initData() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_mvp_sample;
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
    }

    @Override
    public SamplePresenter createPresenter() {
        return new SamplePresenter(this);
    }

}
