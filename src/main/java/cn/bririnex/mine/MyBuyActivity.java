/*
 * Shows a three-page swipeable order screen with a tab strip and a title. onCreate sets the
 * layout, links pager swipes to the tab indicator, then builds the pager adapter, whose
 * constructor fills the fragments list used by getCount and getItem. An int extra under key "0"
 * picks the start page, which is applied on every resume.
 */
package cn.bririnex.mine;

import android.content.Intent;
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
import cn.bririnex.home.MyOrderFragment;
import cn.bririnex.saohe.R;

import java.util.ArrayList;

public class MyBuyActivity extends BaseActivity {

    private static final String TAG = MyBuyActivity.class.getSimpleName();
    @Bind(R.id.tv_center)
    TextView tvCenter;

    @Bind(R.id.vp_my_order)
    ViewPager viewPager;
    @Bind(R.id.tab_layout)
    TabLayout tabLayout;
    private ArrayList<Fragment> fragments;
    public static final int MODE_PAID = 0;
    public static final int MODE_PENDING = 1;
    private int pageIndex = 1;
    /**
     * Set once in initData from the intent, and -1 when the extra is absent, which onResume treats
     * like any value other than 1.
     */
    private int initialTab;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be in place before the next two calls, which use the title, pager and
        // tab views.
        super.setContentView(R.layout.my_order);
        initListeners();
        initData();
    }

    @Override
    protected void initListeners() {
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));

    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Only sets the shared MyOrderFragment flag; initialTab is not re-read from the new
        // intent.
        MyOrderFragment.initialLoad = true;
    }

    @Override
    protected void initData() {
        tvCenter.setText(getString(R.string.my_buy_str));

        viewPager.setAdapter(new MyBuyPagerAdapter(supportManager));
        initialTab = getIntent().getIntExtra("0", -1);
        viewPager.setCurrentItem(0);
        tabLayout.setupWithViewPager(viewPager);
        // With three pages, a limit of 2 keeps every page alive: from page 0, pages 1 and 2 are
        // both retained.
        viewPager.setOffscreenPageLimit(2);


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

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on each resume, so coming back to the screen resets the pager to page 1 or page 0.
        if (initialTab == 1) {
            viewPager.setCurrentItem(1);
        } else {
            viewPager.setCurrentItem(0);

        }
    }


    private static String[] tabTitles = new String[]{"待付款", "已付款", "扫码消费"};

    public class MyBuyPagerAdapter extends FragmentPagerAdapter {
        public MyBuyPagerAdapter(FragmentManager fm) {
            super(fm);
            // Replaces the activity's fragments list, so getCount is 3, matching the three
            // tabTitles entries that getPageTitle indexes by position.
            fragments = new ArrayList<>();
            fragments.add(new MyOrderFragment(MODE_PAID));
            fragments.add(new MyOrderFragment(MODE_PENDING));
            fragments.add(new ScanQRConsumptionFragment());

        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            return super.instantiateItem(container, position);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return tabTitles[position];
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

    public static String currentTag = "";


}
