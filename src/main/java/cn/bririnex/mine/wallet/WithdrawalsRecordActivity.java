/*
 * Shows withdrawal records in five tabbed pages. A ViewPager holds one WithdrawalsRecordFragment
 * per code, and the TabLayout takes its tabs and titles from the pager's adapter. initViews
 * creates that adapter with the activity's fragmentManager, which fills the shared fragments list
 * its count and items are read from. The back view finishes the activity, and any other clicked
 * view moves the pager to currentPage.
 */
package cn.bririnex.mine.wallet;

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
 * 提现记录界面
 */
public class WithdrawalsRecordActivity extends BaseActivity {


    /**
     * These codes are passed to WithdrawalsRecordFragment's constructor; TYPE_BANK is passed in
     * the same way.
     */
    public static final int STATUS_APPLYING = 1;
    public static final int STATUS_WITHDRAWING = 2;
    public static final int STATUS_SUCCESS = 3;
    public static final int STATUS_REJECTED = 4;
    public static final int STATUS_REFUNDED = 21;
    public static final int TYPE_BANK = 100;

    /**
     * Read by position in getPageTitle; it has five entries, the same number as the fragments
     * list.
     */
    private static String[] statusTitles = {"申请中", "提现中", "已成功", "已拒绝", "已退款"};

    @Bind(R.id.tv_center)
    TextView tvCenter;
    @Bind(R.id.vp_withdrawals_record)
    ViewPager vpWithdrawalsRecord;
    @Bind(R.id.tb_top_tabStrip)
    TabLayout tbTopTabStrip;
    /**
     * The page any click other than the back view selects. It starts at 1, the second tab.
     */
    private int currentPage = 1;
    private ArrayList<Fragment> fragments;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        super.setContentView(R.layout.withdrawals_record_activity);
        initData();
        initViews();
    }

    @Override
    protected void initData() {
        vpWithdrawalsRecord.setOnPageChangeListener(new RecordPageChangeListener());
    }

    @Override
    protected void initViews() {
        tvCenter.setText("提现记录");
        vpWithdrawalsRecord.setAdapter(new RecordPagerAdapter(fragmentManager));
        tbTopTabStrip.setupWithViewPager(vpWithdrawalsRecord);
        vpWithdrawalsRecord.setCurrentItem(0);
        // A limit of 5 covers all four other pages from any position, so every fragment stays
        // created while swiping.
        vpWithdrawalsRecord.setOffscreenPageLimit(5);
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_top_left:
                finish();
                break;
            default:
                vpWithdrawalsRecord.setCurrentItem(currentPage);
                break;
        }
    }

    private class RecordPageChangeListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageSelected(int position) {
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }
    }

    public class RecordPagerAdapter extends FragmentPagerAdapter {

        public RecordPagerAdapter(FragmentManager fm) {
            super(fm);
            // The constructor fills the activity's fragments list, which getCount and getItem
            // read, so the adapter must be built before the pager asks for pages. The order of
            // these adds sets the tab order.
            fragments = new ArrayList<Fragment>();
            fragments.add(new WithdrawalsRecordFragment(STATUS_APPLYING));
            fragments.add(new WithdrawalsRecordFragment(STATUS_REJECTED));
            fragments.add(new WithdrawalsRecordFragment(TYPE_BANK));
            fragments.add(new WithdrawalsRecordFragment(STATUS_SUCCESS));
            fragments.add(new WithdrawalsRecordFragment(STATUS_REFUNDED));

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
        public CharSequence getPageTitle(int position) {
            // The title comes from statusTitles at the same index, whatever code that position's
            // fragment was built with.
            return statusTitles[position];
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }
    }
}
