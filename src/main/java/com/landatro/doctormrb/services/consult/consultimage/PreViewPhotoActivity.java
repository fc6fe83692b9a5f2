/*
 * Full-screen pager for consultation image attachments. initView reads a JSON array stored under
 * the consult_imgs preference key and parses it into attachment beans. It hands them to a
 * state-saving fragment adapter that builds one detail fragment per attachment. The indicator
 * shows the 1-based page and the total, and PageChangeListener rewrites it on each page change.
 * The current page is saved on state save and read back in onCreate, and the back view finishes
 * the activity.
 */
package com.landatro.doctormrb.services.consult.consultimage;

import android.os.Bundle;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.JXZLDoctor.hessian.R;
import com.alibaba.fastjson.JSON;
import com.landatro.doctormrb.base.BaseAppActivity;
import com.landatro.doctormrb.rongcloud.bean.ConsultOrderVo;
import com.landatro.doctormrb.services.consult.consultimage.a.ImageDetailFragment;
import com.landatro.doctormrb.services.consult.consultimage.view.HackyViewPager;
import com.gyf.immersionbar.ImmersionBar;
import com.dorredor.baseframe.utils.SpUtils;
import com.dorredor.baseframe.utils.StringUtils;

import java.util.List;

public class PreViewPhotoActivity extends BaseAppActivity {

    @BindView(R.id.pager)
    HackyViewPager mPager;
    private int position;

    @BindView(R.id.indicator)
    TextView indicator;

    @BindView(R.id.ll_constation)
    RelativeLayout llConstation;

    @Override
    public int getLayoutId() {
        return R.layout.activity_preview_photo;
    }

    @Override
    public void initView() {
        position = 0;
        // When nothing is stored, the pager gets no adapter and the indicator keeps the text from
        // its layout.
        if (StringUtils.isEmpty(SpUtils.getDefault().getString("consult_imgs"))) {
            return;
        }
        List<ConsultOrderVo.AttachListBean> list = JSON.parseArray(SpUtils.getDefault().getString("consult_imgs"), ConsultOrderVo.AttachListBean.class);
        ImagePagerAdapter mAdapter = new ImagePagerAdapter(getSupportFragmentManager(), list);
        mPager.setAdapter(mAdapter);
        indicator = (TextView) findViewById(R.id.indicator);
        // The initial text always names page 1, so with three attachments the resource receives 1
        // and 3.
        String text = getString(R.string.viewpager_indicator,
                1,
                mPager.getAdapter().getCount());
        indicator.setText(text);

        mPager.setOnPageChangeListener(new PageChangeListener(this));
        mPager.setCurrentItem(position);
    }

    @Override
    public void initData() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        ImmersionBar.with(this).init();

        // Reads back the page that onSaveInstanceState stored, while a fresh start leaves the
        // position field at its default.
        if (savedInstanceState != null) {
            position = savedInstanceState.getInt("STATE_POSITION");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves the pager's current page rather than the position field, so the page last shown is
        // the one that gets stored.
        outState.putInt("STATE_POSITION", mPager.getCurrentItem());
    }

    /**
     * FragmentStatePagerAdapter can destroy off-screen fragments and keep only their saved state,
     * so not every image fragment has to stay alive at once.
     */
    private class ImagePagerAdapter extends FragmentStatePagerAdapter {

        public List<ConsultOrderVo.AttachListBean> attachments;

        public ImagePagerAdapter(FragmentManager fm, List<ConsultOrderVo.AttachListBean> attachments) {
            super(fm);
            this.attachments = attachments;
        }

        @Override
        public int getCount() {
            // A null list counts as zero pages instead of throwing.
            return attachments == null ? 0 : attachments.size();
        }

        @Override
        public Fragment getItem(int position) {
            return ImageDetailFragment.newInstance(attachments.get(position));
        }

    }

    @OnClick(R.id.back)
    public void onViewClicked() {
        finish();
    }
}
