/*
 * Shows a notice for a selected date. init fills three text views from the launching intent's
 * extras and picks the center image from the stored language. showMoreTips builds, but does not
 * show, a bottom sheet holding a three-page ViewPager of tip fragments with a dot indicator.
 * Tapping tv_get_more shows the sheet. prePosition is shared by the binder and the page listener
 * to track the enabled dot. The sheet's back button also finishes the activity.
 */
package com.belverex.rdq.jmnqa.activity;

import android.animation.Animator;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.belverex.rdq.jmnqa.R;
import com.belverex.rdq.jmnqa.base.BaseActivity;
import com.belverex.rdq.jmnqa.fragment.TipNormalFragment;
import com.belverex.rdq.jmnqa.fragment.TipOvulationFragment;
import com.belverex.rdq.jmnqa.fragment.TipPeriodFragment;
import com.belverex.rdq.jmnqa.util.CommonUtil;
import com.belverex.rdq.jmnqa.util.PreferenceUtil;

import java.util.ArrayList;
import java.util.List;

import per.goweii.anylayer.AnimHelper;
import per.goweii.anylayer.AnyLayer;
import per.goweii.anylayer.LayerManager;

public class NoticeActivity extends BaseActivity {


    @BindView(R.id.tv_notice_title)
    TextView tv_notice_title;
    @BindView(R.id.tv_cycle_title)
    TextView tv_cycle_title;
    @BindView(R.id.tv_cycle_content)
    TextView tv_cycle_content;
    @BindView(R.id.iv_center)
    ImageView iv_center;

    /**
     * These defaults are replaced in init by the intent extras, which come back null when the
     * launcher did not supply them.
     */
    private String selectDate = "";
    private String cycle_title = "";
    private String cycle_content = "";

    private List<Fragment> list;

    /**
     * Assigned in showMoreTips and reused for every show; onViewClicked calls show on it directly.
     */
    private AnyLayer anyLayer;
    /**
     * Index of the currently enabled dot, so onPageSelected knows which dot to turn off.
     */
    private int prePosition = 0;

    @Override
    protected void initView(Bundle savedInstanceState) {
        // init fills the views first; showMoreTips must run here so anyLayer exists before
        // tv_get_more can be tapped.
        initToolbar();
        init();
        showMoreTips();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    private void initToolbar() {
        mImmersionBar.statusBarColor(R.color.white).statusBarDarkFont(true, 0.2f).init();
    }

    private void init() {
        selectDate = getIntent().getStringExtra("selectDate");
        cycle_title = getIntent().getStringExtra("cycle_title");
        cycle_content = getIntent().getStringExtra("cycle_content");
        tv_notice_title.setText(CommonUtil.transRecordTitleDayToEnglish(selectDate));
        tv_cycle_title.setText(cycle_title);
        tv_cycle_content.setText(cycle_content);

        // A missing language preference defaults to zh, so only a stored value other than zh
        // selects the _en image.
        if (PreferenceUtil.getString("language", "zh").equals("zh")) {
            iv_center.setImageResource(R.mipmap.icon_notice_center);
        } else {
            iv_center.setImageResource(R.mipmap.icon_notice_center_en);
        }
    }


    private void showMoreTips() {
        // Skips rebuilding while the sheet is visible, so an open sheet is not replaced.
        if (anyLayer != null && anyLayer.isShow()) return;
        // Only configures the layer; nothing appears until show is called, and a touch outside the
        // sheet dismisses it.
        anyLayer = AnyLayer.with(this)
                .contentView(R.layout.notice_get_more)
                .cancelableOnTouchOutside(true)
                .gravity(Gravity.BOTTOM)
                .contentAnim(new LayerManager.IAnim() {
                    @Override
                    public Animator inAnim(View content) {
                        return AnimHelper.createBottomInAnim(content);
                    }

                    @Override
                    public Animator outAnim(View content) {
                        return AnimHelper.createBottomOutAnim(content);
                    }
                })
                .bindData(new LayerManager.IDataBinder() {
                    @Override
                    public void bind(AnyLayer anyLayer) {
                        // Each show adds new dots with the first one enabled, so the tracked
                        // index starts at 0 to match it.
                        prePosition = 0;
                        ViewPager viewPager = anyLayer.getView(R.id.vp_get_more);
                        LinearLayout ll_point_group = anyLayer.getView(R.id.ll_point_group);
                        ImageView backView = anyLayer.getView(R.id.iv_back);
                        TextView upToTopView = anyLayer.getView(R.id.tv_up_to_top);

                        //fragment_list
                        List<Fragment> fragment_list = new ArrayList<>();
                        fragment_list.add(new TipPeriodFragment());
                        fragment_list.add(new TipOvulationFragment());
                        fragment_list.add(new TipNormalFragment());

                        // With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the visible tip
                        // fragment reaches RESUMED; the pages are added through the activity's own
                        // fragment manager.
                        viewPager.setAdapter(new MyFragmentPagerAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, fragment_list));

                        //设置指示器
                        for (int i = 0; i < fragment_list.size(); i++){
                            ImageView view = new ImageView(NoticeActivity.this);
                            view.setBackgroundResource(R.drawable.point_selector);
                            // Dots are 15 by 15 pixels, and every dot but the first has a 30-pixel
                            // left margin, so three dots span 15+30+15+30+15 = 105 pixels.
                            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(15,15);
                            if (i == 0){
                                view.setEnabled(true);
                            }else {
                                view.setEnabled(false);
                                layoutParams.leftMargin = 30;
                            }

                            layoutParams.bottomMargin = 10;
                            view.setLayoutParams(layoutParams);

                            ll_point_group.addView(view);
                        }

                        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                            @Override
                            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                            }

                            @Override
                            public void onPageSelected(int position) {
                                // The old dot is turned off before the new one is turned on;
                                // swiping from page 0 to page 2 disables child 0, enables child 2
                                // and stores 2.
                                ll_point_group.getChildAt(prePosition).setEnabled(false);
                                ll_point_group.getChildAt(position).setEnabled(true);
                                prePosition = position;
                            }

                            @Override
                            public void onPageScrollStateChanged(int state) {

                            }
                        });

                        backView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // The dots are removed before dismissing so the next show adds its
                                // dots to an empty row; this button also closes the activity.
                                ll_point_group.removeAllViews();
                                anyLayer.dismiss();
                                finish();
                            }
                        });

                        upToTopView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // Same cleanup as the back button, but the activity stays open, so
                                // the sheet can be shown again.
                                ll_point_group.removeAllViews();
                                anyLayer.dismiss();
                            }
                        });
                    }
                });
    }

    @OnClick({R.id.iv_skill_back, R.id.tv_get_more})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_skill_back:
                finish();
                break;
            case R.id.tv_get_more:
                // Relies on showMoreTips having assigned anyLayer during initView.
                anyLayer.show();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_notice;
    }

    /**
     * The page count and positions come straight from the list, so three fragments give pages 0 to
     * 2.
     */
    class MyFragmentPagerAdapter extends FragmentPagerAdapter{

        private List<Fragment> fragment_list;

        public MyFragmentPagerAdapter(FragmentManager fm, int behavior, List<Fragment> fragment_list) {
            super(fm, behavior);
            this.fragment_list = fragment_list;
        }

        @Override
        public Fragment getItem(int i) {
            return fragment_list.get(i);
        }

        @Override
        public int getCount() {
            return fragment_list.size();
        }

        @Override
        public void restoreState(Parcelable state, ClassLoader loader) {
            super.restoreState(state, loader);
        }
    }
}
