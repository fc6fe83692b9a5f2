/*
 * Hosts a two-page pager of consultation order lists, the unfinished and finished fragments, under
 * a three-tab bottom bar. initData builds the fragments in a SparseArray keyed by page index, and
 * the inner adapter reads that array for both its count and its pages. Swiping a page selects the
 * matching tab. Tab picks go to PieceTabListener, which turns the pager or, for the third tab,
 * starts a React Native screen. selectedTab remembers the last pager tab so that an "RNBack"
 * EventBus event can select it again. The activity registers with EventBus in onCreate and
 * unregisters in onDestroy.
 */
package com.landatro.doctormrb.services.piececonsult;

import android.content.Intent;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.JXZLDoctor.hessian.R;
import app.model.KeyValue;
import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.ashokvarma.bottomnavigation.BottomNavigationItem;
import com.landatro.doctormrb.base.BaseAppMvpActivity;
import com.landatro.doctormrb.rn.ReactNativeActivity;
import com.landatro.doctormrb.services.piececonsult.finishorder.FinishFragment;
import com.landatro.doctormrb.services.piececonsult.unfinish.UnfinishFragment;
import com.landatro.doctormrb.untils.AppHelper;
import com.landatro.mvplib.base.BaseLazyFragment;
import com.dorredor.baseframe.utils.SpUtils;
import com.dorredor.baseframe.utils.StringUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PieceConsultActivity extends BaseAppMvpActivity<Object, PieceConsultModel, PieceConsultPresenter> {

    @BindView(R.id.ll_back)
    RelativeLayout llBack;
    @BindView(R.id.ll_constation_piececonsult)
    RelativeLayout llConstationPiececonsult;
    @BindView(io.rong.callkit.R.id.back)
    ImageView back;
    /**
     * Pages keyed 0 and 1; the adapter's count is the size of this array, so adding an entry adds
     * a page.
     */
    private SparseArray<BaseLazyFragment> fragments;
    @BindView(R.id.viewPiece)
    ViewPager viewPiece;

    @Override
    public PieceConsultPresenter createPresenter() {
        return new PieceConsultPresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_piececonsult;
    }

    @BindView(R.id.bottom_bar)
    BottomNavigationBar bottomBar;

    /**
     * The last pager tab picked, 0 or 1; PieceTabListener never stores the third tab here, so the
     * RNBack handler can return the bar to a real page.
     */
    int selectedTab = 0;

    @Override
    public void initData() {
        fragments = new SparseArray<>();
        fragments.put(0, new UnfinishFragment());
        fragments.put(1, new FinishFragment());
        viewPiece.setCurrentItem(0);
        // The adapter reads the fragments array each time it is asked, so the array must be filled
        // before the adapter is set.
        viewPiece.setAdapter(new PieceFragmentAdapter(getSupportFragmentManager()));
        viewPiece.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int i) {
                // Keeps the bottom bar in step with swipes; page i matches tab i for pages 0 and
                // 1.
                bottomBar.selectTab(i);
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });
        bottomBar.setMode(BottomNavigationBar.MODE_FIXED);
        bottomBar.setBackgroundStyle(BottomNavigationBar.BACKGROUND_STYLE_STATIC);
        bottomBar.setBarBackgroundColor(R.color.home_navigation_color);
        // The order in which items are added fixes the positions PieceTabListener switches on: 0
        // is the unfinished list, 1 the finished list and 2 the consult centre.
        bottomBar
                .addItem(new BottomNavigationItem(R.mipmap.tab_piece_ongoing_selected, "未完成咨询"))
                .addItem(new BottomNavigationItem(R.mipmap.tab_piece_end_selected, "已结束咨询"))
                .addItem(new BottomNavigationItem(R.mipmap.tab_piece_config_selected, "咨询中心"))
                .setActiveColor(AppHelper.getPrimaryColorRes())
                .setInActiveColor(R.color.txt_main_tab)
                .setFirstSelectedPosition(0)
                .setTabSelectedListener(new PieceTabListener(this))
                .initialise();
    }

    @Override
    public void initView() {
        AppHelper.applyPrimaryTint(llConstationPiececonsult);
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields and attaches the back-button listener through
        // PieceConsultActivity_ViewBinding.
        ButterKnife.bind(this);
        // Without this registration handlerEventMessage never receives events; it is paired with
        // unregister in onDestroy.
        EventBus.getDefault().register(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handlerEventMessage(KeyValue keyValue) {
        // Events with an empty key are ignored, and only the "RNBack" key has any effect. Picking
        // the third tab leaves the bar showing that tab, so this handler selects the remembered
        // pager tab again.
        if (!StringUtils.isEmpty(keyValue.key)) {
            switch (keyValue.key) {
                case "RNBack":
                    if (selectedTab > -1) {
                        bottomBar.selectTab(selectedTab);
                    }
                    break;
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @OnClick({R.id.ll_back})
    public void onViewClicked(View view) {
        // The view binding wires only ll_back to this method, and that view closes the screen.
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
        }
    }

    /**
     * Writes "ConsConfigCenter" under "moduleName" in SpUtils storage, then starts
     * ReactNativeActivity; the write comes first so the value is in place before the new screen
     * starts.
     */
    final void openRnConfig() {
        SpUtils.getDefault().putString2("moduleName", "ConsConfigCenter");
        Intent intent = new Intent(PieceConsultActivity.this, ReactNativeActivity.class);
        startActivity(intent);
    }

    /**
     * Serves the fragments built in initData rather than creating new ones; the page count is the
     * array size, which is 2 here.
     */
    class PieceFragmentAdapter extends FragmentPagerAdapter {

        public PieceFragmentAdapter(FragmentManager fm) {
            super(fm);
        }


        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public Fragment getItem(int position) {
            // SparseArray.get returns null for a key outside 0..1, but getCount keeps position
            // inside that range.
            return (Fragment) fragments.get(position);
        }

        @Override
        public void setPrimaryItem(ViewGroup container, int position, Object object) {
            super.setPrimaryItem(container, position, object);
        }
    }
}
