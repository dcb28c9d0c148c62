/*
 * Shows evaluations in two tabs backed by a ViewPager holding two EvaluateManageFragment pages,
 * created with 0 and 1. initViews builds the tabs with custom title views and sets the adapter.
 * The listeners from initListeners keep the tab indicator in step with page swipes and recolor the
 * title of any tab that gains or loses selection.
 */
package cn.bririnex.mine;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;

import cn.bririnex.base.BaseActivity;
import cn.bririnex.saohe.R;

import java.util.ArrayList;

public class EvaluateManageActivity extends BaseActivity {
    @Bind(R.id.tv_center)
    TextView tvCenter;
    @Bind(R.id.vp_evaluate_manage)
    ViewPager vpEvaluateManage;
    @Bind(R.id.tab_layout)
    TabLayout tabLayout;
    public static boolean isLoaded = false;
    private static String[] TAB_TITLES = {"已回复", "未回复"};
    private ArrayList<Fragment> fragments;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        super.setContentView(R.layout.evaluate_manage_activity);
        // Called first so the listeners are already in place when initViews adds the tabs and sets
        // the adapter.
        initListeners();
        initViews();
    }

    @Override
    protected void initListeners() {
        // setOnPageChangeListener and addOnPageChangeListener both stay active, so each swipe
        // reaches PageChangeListener and the tab layout's own listener.
        vpEvaluateManage.setOnPageChangeListener(new PageChangeListener());
        vpEvaluateManage.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        tabLayout.setOnTabSelectedListener(new TabSelectedListener());
    }

    @Override
    protected void initViews() {

        tvCenter.setText(getString(R.string.evaluate_manage));
        initTabs();
        vpEvaluateManage.setAdapter(new TabPagerAdapter(fragmentManager));
        vpEvaluateManage.setCurrentItem(0);
        // A limit of 2 exceeds the page count, so both fragments stay alive while switching.
        vpEvaluateManage.setOffscreenPageLimit(2);
    }

    public void onClick(View view) {
        if (view.getId() == R.id.ll_top_left) {
            finish();
        }
    }

    /**
     * A tab is added only when its custom view inflated, which lets TabSelectedListener call
     * getCustomView without a null check.
     */
    private void initTabs() {
        for (int i = 0; i < TAB_TITLES.length; i++) {
            TabLayout.Tab tab = tabLayout.newTab();
            View customView = tab.setCustomView(R.layout.top_item_tab_earnings_detail_layout).getCustomView();
            if (customView != null) {
                TextView textView = (TextView) customView.findViewById(R.id.tv_tab_title);
                textView.setText(TAB_TITLES[i]);
                tabLayout.addTab(tab);
            }
        }
    }

    private class PageChangeListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrollStateChanged(int state) {

        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            tabLayout.setScrollPosition(position, positionOffset, true);
        }

        @Override
        public void onPageSelected(int position) {

        }
    }

    class TabSelectedListener implements TabLayout.OnTabSelectedListener {

        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            TextView customView = (TextView) tab.getCustomView().findViewById(R.id.tv_tab_title);
            customView.setTextColor(getResources().getColor(R.color.base_color));
        }

        @Override
        public void onTabUnselected(TabLayout.Tab tab) {
            TextView customView = (TextView) tab.getCustomView().findViewById(R.id.tv_tab_title);
            customView.setTextColor(getResources().getColor(R.color.gray1));
        }

        @Override
        public void onTabReselected(TabLayout.Tab tab) {
        }
    }

    /**
     * The constructor fills the activity's fragments list, which getItem and getCount read, so the
     * list is empty until an adapter is built. Position 0 is the page created with 0.
     */
    public class TabPagerAdapter extends FragmentPagerAdapter {

        public TabPagerAdapter(FragmentManager fm) {
            super(fm);

            fragments = new ArrayList<>();
            fragments.add(new EvaluateManageFragment(0));
            fragments.add(new EvaluateManageFragment(1));
        }

        @Override
        public Fragment getItem(int position) {
            // FragmentPagerAdapter calls this only for a page the fragment manager does not yet
            // hold; otherwise it reuses the existing fragment.
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {

            return super.instantiateItem(container, position);
        }

    }
}
