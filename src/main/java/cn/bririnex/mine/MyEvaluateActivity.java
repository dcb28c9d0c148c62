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

/**
 * Shows two evaluation lists in a ViewPager. Its tabs use custom title views instead of adapter
 * titles.
 */
public class MyEvaluateActivity extends BaseActivity {

    @Bind(R.id.tv_center)
    TextView tvCenter;
    @Bind(R.id.vp_evaluate_manage)
    ViewPager vpEvaluateManage;
    @Bind(R.id.tab_layout)
    TabLayout tabLayout;

    private ArrayList<Fragment> fragments;
    private static String[] tabTitles = new String[]{"已评价", "未评价"};
    public static boolean needRefresh = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        super.setContentView(R.layout.evaluate_manage_activity);
        initListeners();
        initData();

    }

    @Override
    protected void initListeners() {
        // setOnPageChangeListener sets the single legacy listener, while addOnPageChangeListener
        // adds another. Both PageSyncListener and the TabLayout listener receive events.
        vpEvaluateManage.setOnPageChangeListener(new MyEvaluateActivity.PageSyncListener());
        vpEvaluateManage.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        // Tabs come from initTabs, not setupWithViewPager, so this listener only recolours titles.
        tabLayout.setOnTabSelectedListener(new TabColorListener());
    }

    @Override
    protected void initData() {
        tvCenter.setText("我的评价");
        // Tabs are created before the adapter is set. Their count should equal the two fragments.
        initTabs();
        vpEvaluateManage.setAdapter(new MyEvaluateActivity.MyEvaluatePagerAdapter(supportManager));
        vpEvaluateManage.setCurrentItem(0);
        // With two pages, a limit of 2 keeps both fragments alive.
        vpEvaluateManage.setOffscreenPageLimit(2);

    }

    // Tabs use a custom view so their title colour can follow the selection
    private void initTabs() {
        for (int i = 0; i < tabTitles.length; i++) {
            TabLayout.Tab tab = tabLayout.newTab();
            View view = tab.setCustomView(R.layout.top_item_tab_earnings_detail_layout).getCustomView();
            // A tab is added only when its custom view inflated, so fewer tabs than titles may
            // appear.
            if (view != null) {
                TextView textView = (TextView) view.findViewById(R.id.tv_tab_title);
                textView.setText(tabTitles[i]);
                tabLayout.addTab(tab);
            }
        }
    }

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_top_left:
                finish();
                break;

            default:
                break;
        }
    }

    public class MyEvaluatePagerAdapter extends FragmentPagerAdapter {
        public MyEvaluatePagerAdapter(FragmentManager fm) {
            super(fm);
            fragments = new ArrayList<>();
            // Arguments 0 and 1 sit in the same order as tabTitles.
            fragments.add(new MyEvaluateFragment(0));
            fragments.add(new MyEvaluateFragment(1));

        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            return super.instantiateItem(container, position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }
    }

    private class PageSyncListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            // Slides the indicator during a drag. Passing true also updates which tab shows as
            // selected.
            tabLayout.setScrollPosition(position, positionOffset, true);

        }

        @Override
        public void onPageSelected(int position) {

        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    }

    class TabColorListener implements TabLayout.OnTabSelectedListener {
        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            // Every tab comes from initTabs with a custom view, so getCustomView is not null here.
            TextView textView = (TextView) tab.getCustomView().findViewById(R.id.tv_tab_title);
            textView.setTextColor(getResources().getColor(R.color.base_color));

        }

        @Override
        public void onTabUnselected(TabLayout.Tab tab) {
            TextView textView = (TextView) tab.getCustomView().findViewById(R.id.tv_tab_title);
            textView.setTextColor(getResources().getColor(R.color.gray1));
        }

        @Override
        public void onTabReselected(TabLayout.Tab tab) {

        }
    }
}
