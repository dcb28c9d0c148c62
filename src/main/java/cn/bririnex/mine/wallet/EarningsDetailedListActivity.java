/*
 * Shows earnings in two swipeable tabs, estimated and actual, each an EarningsDetailedListFragment
 * created with TYPE_ESTIMATED or TYPE_ACTUAL. onCreate sets the layout, attaches the page and tab
 * listeners, then builds the fragments and connects the pager to the tabs. TabPagerAdapter serves
 * fragments and TAB_TITLES by position, so the two must stay in the same order and length. Swiping
 * moves the tab indicator, and selecting a tab recolours the title in its custom view.
 */
package cn.bririnex.mine.wallet;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import cn.bririnex.base.BaseActivity;
import cn.bririnex.saohe.R;

import java.util.ArrayList;
import java.util.List;

public class EarningsDetailedListActivity extends BaseActivity {
    private final String tag = getClass().getSimpleName();
    @Bind(R.id.tv_center)TextView tvCenter;
    @Bind(R.id.tab_layout)TabLayout tabLayout;
    @Bind(R.id.vp)ViewPager vp;
    /**
     * Passed to the fragment constructor to choose which earnings that page lists.
     */
    public static final int TYPE_ESTIMATED = 1;
    public static final int TYPE_ACTUAL = 2;
    /**
     * TAB_TITLES[i] is the title of fragments.get(i); getPageTitle indexes it by position, so a
     * third fragment needs a third title.
     */
    public static final String[] TAB_TITLES = new String[]{"预计收益", "实际收益"};
    /**
     * Filled only in initData; the adapter reads it by position, so it must be filled before the
     * pager asks for pages.
     */
    private List<Fragment> fragments = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        super.setContentView(R.layout.earnings_detailed_list_activity);
        initListeners();
        initData();
    }

    @Override
    protected void initData() {
        tvCenter.setText("会员店收益");
        //预计收益
        fragments.add(new EarningsDetailedListFragment(TYPE_ESTIMATED));
        //实际收益
        fragments.add(new EarningsDetailedListFragment(TYPE_ACTUAL));
        // fragmentManager is inherited, as it is not declared in this class.
        vp.setAdapter(new TabPagerAdapter(fragmentManager));
        // Builds the tabs from the adapter's page titles, so it must come after setAdapter.
        tabLayout.setupWithViewPager(vp);
        // Keeps both earnings pages loaded while the user swipes between them.
        vp.setOffscreenPageLimit(2);
        vp.setCurrentItem(0);
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_top_left:
                finish();
                break;
        }
    }

    @Override
    protected void initListeners() {
        vp.addOnPageChangeListener(new PageChangeListener());
        // Together with PageChangeListener this moves the tab strip as pages scroll; both are
        // registered before the adapter is set in initData.
        vp.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        tabLayout.setOnTabSelectedListener(new TabSelectListener());
    }

    class TabPagerAdapter extends FragmentPagerAdapter {
        public TabPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return TAB_TITLES[position];
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }
    }

    class PageChangeListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            // Moves the tab indicator in step with the swipe offset, e.g. halfway between pages 0
            // and 1 at offset 0.5.
            tabLayout.setScrollPosition(position, positionOffset, true);
        }

        @Override
        public void onPageSelected(int position) {
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }
    }

    /**
     * Recolours tv_tab_title: base_color when selected, gray1 when unselected. The tab's custom
     * view must contain tv_tab_title, or findViewById returns null and setTextColor throws.
     */
    class TabSelectListener implements TabLayout.OnTabSelectedListener {
        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            // Tabs without a custom view have no title to recolour and are left unchanged.
            if (tab.getCustomView() == null) {
                return;
            }
            ((TextView)(tab.getCustomView().findViewById(R.id.tv_tab_title)))
                .setTextColor(getResources().getColor(R.color.base_color));
        }

        @Override
        public void onTabUnselected(TabLayout.Tab tab) {
            if (tab.getCustomView() == null) {
                return;
            }
            ((TextView)(tab.getCustomView().findViewById(R.id.tv_tab_title)))
                .setTextColor(getResources().getColor(R.color.gray1));
        }

        @Override
        public void onTabReselected(TabLayout.Tab tab) {
        }
    }
}
