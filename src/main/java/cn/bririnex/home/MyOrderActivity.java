/*
 * Hosts the order screen: a five-page ViewPager of ClientOrderFragment instances, one per order
 * state, kept in step with a five-tab TabLayout whose tabs use custom icon-and-text views.
 * onCreate sets the layout, attaches the listeners, then builds the adapter and tabs in initViews.
 * Swiping moves the tab indicator through two page listeners, tapping a tab moves the pager, and
 * the tab listener switches each tab between its normal and selected icon and text color by its
 * position.
 */
package cn.bririnex.home;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import cn.bririnex.base.BaseActivity;
import cn.bririnex.mine.ClientOrderFragment;
import cn.bririnex.saohe.R;

import java.util.ArrayList;

public class MyOrderActivity extends BaseActivity {
    /**
     * Order state codes handed to ClientOrderFragment; STATE_ALL, 0, is the code given to the
     * first page.
     */
    public static final int STATE_PENDING_PAYMENT = 10;
    public static final int STATE_WAIT_SEND = 20;
    public static final int STATE_30 = 30;
    public static final int STATE_40 = 40;
    public static final int STATE_WAIT_RECEIVE = 50;
    public static final int STATE_60 = 60;
    public static final int STATE_EVALUATED = 100;

    public static final int STATE_ALL = 0;

    @Bind(R.id.vp_my_order)
    ViewPager viewPager;
    @Bind(R.id.tab_layout)
    TabLayout tabLayout;
    @Bind(R.id.tv_center)
    TextView tvCenter;

    /**
     * Filled by the OrderPagerAdapter constructor, so it stays null until initViews creates the
     * adapter.
     */
    private ArrayList<Fragment> fragments;

    /**
     * tabIconsNormal, tabIconsSelected and tabTitles are indexed by the same tab position and must
     * keep the same length, five, which is also the page count.
     */
    private static int[] tabIconsNormal = {R.mipmap.icon_order_all,
            R.mipmap.icon_order_payment, R.mipmap.icon_order_wait_send,
            R.mipmap.icon_order_wait_receive, R.mipmap.icon_order_evaluation};
    private static int[] tabIconsSelected = {R.mipmap.icon_order_all_pre,
            R.mipmap.icon_order_payment_pre, R.mipmap.icon_order_wait_send_pre,
            R.mipmap.icon_order_wait_receive_pre, R.mipmap.icon_order_evaluation_pre};
    private static String[] tabTitles = {"全部", "待付款", "待发货",
            "待收货", "已收货"};

    /**
     * Page that onClick selects for any view other than the back button; starts at 1, the second
     * page.
     */
    private int currentPage = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        super.setContentView(R.layout.my_order);
        // Listeners go on before initViews adds the tabs, so when TabLayout selects the first
        // added tab, OrderTabSelectedListener already receives it and shows tab 0 in its selected
        // style.
        initListeners();
        initViews();
    }

    @Override
    protected void initListeners() {
        // setOnPageChangeListener and addOnPageChangeListener register separately, so
        // OrderPageChangeListener and the TabLayout's own page listener both get every page event.
        viewPager.setOnPageChangeListener(new OrderPageChangeListener());
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        tabLayout.setOnTabSelectedListener(new MyOrderActivity.OrderTabSelectedListener());
    }

    @Override
    protected void initViews() {
        tvCenter.setText(getString(R.string.store_order));
        viewPager.setAdapter(new OrderPagerAdapter(fragmentManager));
        setupTabs(tabLayout);
        viewPager.setCurrentItem(0);
        // With five pages, a limit of 5 keeps every page attached once it is created, so switching
        // tabs does not rebuild them.
        viewPager.setOffscreenPageLimit(5);
    }

    public void onClick(View view) {
        if (view.getId() == R.id.ll_top_left) {
            finish();
        } else {
            viewPager.setCurrentItem(currentPage);
        }
    }

    private void setupTabs(TabLayout tabLayout) {
        for (int i = 0; i < tabTitles.length; i++) {
            TabLayout.Tab tab = tabLayout.newTab();
            // Each tab inflates its own custom layout; a tab is added only when that view exists,
            // which keeps tab positions aligned with the array indices as long as every inflate
            // succeeds.
            View rootView = tab.setCustomView(R.layout.top_item_tab_order_layout).getCustomView();
            if (rootView != null) {
                ImageView ivIcon = (ImageView) rootView
                        .findViewById(R.id.iv_tab_icon);
                TextView tvText = (TextView) rootView
                        .findViewById(R.id.tv_tab_text);
                ivIcon.setImageResource(tabIconsNormal[i]);
                tvText.setText(tabTitles[i]);
                tabLayout.addTab(tab);
            }
        }
    }

    private class OrderPageChangeListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrolled(int position, float positionOffset,
                                   int positionOffsetPixels) {
            // Moves the tab indicator along with a drag; positionOffset is the 0 to 1 fraction of
            // the way toward the next page.
            tabLayout.setScrollPosition(position, positionOffset, true);
        }

        @Override
        public void onPageSelected(int position) {
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    }

    class OrderTabSelectedListener implements TabLayout.OnTabSelectedListener {

        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            // Smooth-scrolls the pager to the tapped tab's position, which is also its page index.
            viewPager.setCurrentItem(tab.getPosition(), true);

            View rootView = tab.getCustomView();
            ImageView ivIcon = (ImageView) rootView
                    .findViewById(R.id.iv_tab_icon);
            TextView tvText = (TextView) rootView
                    .findViewById(R.id.tv_tab_text);
            // The value of tab.getPosition() indexes tabIconsSelected here and tabIconsNormal below, so it
            // must stay below their length.
            ivIcon.setImageResource(tabIconsSelected[tab.getPosition()]);

            // Selected text uses base_color and unselected text uses gray1, so the two callbacks
            // restyle each tab as the selection moves.
            tvText.setTextColor(getResources().getColor(R.color.base_color));
        }

        @Override
        public void onTabUnselected(TabLayout.Tab tab) {
            View rootView = tab.getCustomView();
            ImageView ivIcon = (ImageView) rootView
                    .findViewById(R.id.iv_tab_icon);
            TextView tvText = (TextView) rootView
                    .findViewById(R.id.tv_tab_text);
            ivIcon.setImageResource(tabIconsNormal[tab.getPosition()]);
            tvText.setTextColor(getResources().getColor(R.color.gray1));
        }

        @Override
        public void onTabReselected(TabLayout.Tab tab) {
        }
    }

    public class OrderPagerAdapter extends FragmentPagerAdapter {

        public OrderPagerAdapter(FragmentManager fm) {
            super(fm);

            // Builds the five pages in this order: STATE_ALL, STATE_WAIT_SEND,
            // STATE_PENDING_PAYMENT, STATE_WAIT_RECEIVE, STATE_EVALUATED; page i is shown under
            // tab i.
            fragments = new ArrayList<Fragment>();
            fragments.add(new ClientOrderFragment(STATE_ALL));
            fragments.add(new ClientOrderFragment(MyOrderActivity.STATE_WAIT_SEND));
            fragments.add(new ClientOrderFragment(MyOrderActivity.STATE_PENDING_PAYMENT));
            fragments.add(new ClientOrderFragment(MyOrderActivity.STATE_WAIT_RECEIVE));
            fragments.add(new ClientOrderFragment(MyOrderActivity.STATE_EVALUATED));
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            return super.instantiateItem(container, position);
        }

        @Override
        public int getCount() {
            // Page count and pages come from the outer fragments list, so building a new adapter
            // replaces the list that any earlier adapter read.
            return fragments.size();
        }

        @Override
        public Fragment getItem(
                int position) {
            return fragments.get(position);
        }
    }
}
