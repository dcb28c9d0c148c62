/*
 * Builds three transfer-way fragments, each given its page number (1 to 3), the subtype and the
 * direction, and shows them in a ViewPager whose tab titles depend on direction and subtype.
 * onCreate attaches the pager and tab listeners first; initData then sets the adapter and links
 * the tab strip to the pager. Starting the screen sets MyWalletActivity.refreshOnResume to true.
 * The top-right button opens TrunOutDetailActivity.
 */
package cn.bririnex.mine;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.bririnex.base.BaseActivity;
import cn.bririnex.mine.wallet.MyWalletActivity;
import cn.bririnex.saohe.R;
import cn.bririnex.utils.CustomWTextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Hosts three transfer-way fragments in a tabbed pager. Intent extra "0" is the direction
 * (TYPE_TRANSFER_OUT or TYPE_TRANSFER_IN), and extra "1" is the subtype handed to each fragment.
 */
public class TrunOutActivity extends BaseActivity {
    private int type;
    private int subType;


    public static final int TYPE_1 = 1;
    public static final int TYPE_2 = 2;
    public static final int TYPE_3 = 3;
    public static final int TYPE_TRANSFER_OUT = 4;  // 转出
    public static final int TYPE_TRANSFER_IN = 5;  // 转入
    public static final int TYPE_6 = 6;
    public static final int TYPE_7 = 7;
    public static final int TYPE_8 = 8;

    /**
     * Every title array has three entries, one per fragment, and getPageTitle indexes them by page
     * position.
     */
    public static final String TITLES_TRANSFER_OUT[] = new String[]{"转到银行卡", "转余额收益", "转消费余额"};

    public static final String TITLES_WALLET[] = new String[]{"银行卡", "会员店余额", "消费余额"};
    public static final String TITLES_TRANSFER_TA[] = new String[]{"转到银行卡", "转给TA", "转消费余额"};
    @Bind(R.id.tv_center)
    CustomWTextView tvCenter;
    @Bind(R.id.tv_top_right)
    TextView tvTopRight;
    @Bind(R.id.rl_top_right)
    RelativeLayout rlTopRight;
    @Bind(R.id.tab_layout)
    TabLayout tabLayout;
    @Bind(R.id.vp)
    ViewPager vp;
    /**
     * Filled once in initData. The pager adapter reads its pages directly from this list.
     */
    private List<android.support.v4.app.Fragment> fragments = new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        super.setContentView(R.layout.activity_trun_out);
        // Listeners are added before initData, which is where the adapter is set and
        // setupWithViewPager is called.
        initListener();
        initData();
    }

    @Override
    protected void initData() {
        rlTopRight.setVisibility(View.VISIBLE);
        MyWalletActivity.refreshOnResume = true;
        type = this.getIntent().getIntExtra("0", -1);
        subType = this.getIntent().getIntExtra("1", -1);
        // The first argument is the page number 1 to 3, in the same order as the title arrays.
        fragments.add(new TrunoutWayFragment(1, subType,type));
        fragments.add(new TrunoutWayFragment(2, subType,type));
        fragments.add(new TrunoutWayFragment(3, subType,type));


        // Only TYPE_TRANSFER_IN and TYPE_TRANSFER_OUT set an adapter. Any other type leaves the
        // pager without pages.
        if (type == TrunOutActivity.TYPE_TRANSFER_IN) {
            // 转入
            tvCenter.setText("转入");
            tvTopRight.setText("转入明细");
            vp.setAdapter(new TitlePagerAdapter(this.fragmentManager,TITLES_WALLET));

        } else if (type == TrunOutActivity.TYPE_TRANSFER_OUT) {
            tvCenter.setText("转出");
            tvTopRight.setText("转出明细");
            // Subtype 200 uses titles whose middle tab reads transfer-to-TA. TYPE_8 and every
            // other subtype get the same transfer-out titles.
            if (this.subType == 200) {
                vp.setAdapter(new TitlePagerAdapter(this.fragmentManager,TITLES_TRANSFER_TA));
            } else {
                if(this.subType == TrunOutActivity.TYPE_8){
                    vp.setAdapter(new TitlePagerAdapter(this.fragmentManager,TITLES_TRANSFER_OUT));
                }else{
                    vp.setAdapter(new TitlePagerAdapter(this.fragmentManager,TITLES_TRANSFER_OUT));
                }
            }

        }

        // Runs after setAdapter, so the tabs are built from the adapter's page titles.
        tabLayout.setupWithViewPager(vp);
        // With three pages, a limit of 2 keeps all three fragments alive whichever page is shown.
        vp.setOffscreenPageLimit(2);
        vp.setCurrentItem(0);



    }

    @Override
    protected void initListener() {
        vp.addOnPageChangeListener(new PageChangeListener());
        vp.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));

        tabLayout.setOnTabSelectedListener(new TabSelectedListener());

    }


    @OnClick({R.id.ll_top_left, R.id.rl_top_right})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_top_left:
                this.finish();
                break;
            case R.id.rl_top_right:
                openActivity(TrunOutDetailActivity.class);
                break;
        }
    }


    class PageChangeListener implements ViewPager.OnPageChangeListener {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            // Moves the tab indicator along with the swipe offset. A TabLayoutOnPageChangeListener
            // is also registered on the pager in initListener.
            tabLayout.setScrollPosition(position, positionOffset, true);
        }

        @Override
        public void onPageSelected(int position) {
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    }

    class TabSelectedListener implements TabLayout.OnTabSelectedListener {

        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            // Expects each tab's custom view to contain tv_tab_title. A selected tab's title uses
            // base_color, and an unselected one uses gray1.
            View contentView = tab.getCustomView();
            TextView tvTabTitle = (TextView) contentView.findViewById(R.id.tv_tab_title);
            tvTabTitle.setTextColor(getResources().getColor(R.color.base_color));

        }

        @Override
        public void onTabUnselected(TabLayout.Tab tab) {
            View contentView = tab.getCustomView();
            TextView tvTabTitle = (TextView) contentView.findViewById(R.id.tv_tab_title);
            tvTabTitle.setTextColor(getResources().getColor(R.color.gray1));

        }

        @Override
        public void onTabReselected(TabLayout.Tab tab) {

        }
    }

    class TitlePagerAdapter extends android.support.v4.app.FragmentPagerAdapter {
        private String titles[];

        public TitlePagerAdapter(android.support.v4.app.FragmentManager fm,String[] titles) {
            super(fm);
            this.titles = titles;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Position runs from 0 to 2, matching both the titles array and the fragment list.
            return titles[position];
        }

        @Override
        public android.support.v4.app.Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }
    }


}
