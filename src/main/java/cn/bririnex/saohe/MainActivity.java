/*
 * Runs the app's main screen: a ViewPager over four fragment pages, with a bottom bar whose icon,
 * label and container views mark the selected page. Bar taps (onClick) and page changes
 * (PageChangeListener) both go through selectTab, which restores the normal look of the tab in
 * currentTab, highlights the requested one and stores its index; onClick then moves the pager to
 * that index. onCreate loads user info when needed, binds the views, builds the pager, starts
 * NetWorkStateService and pushes itself on ActivityStack, and onDestroy clears that stack and
 * stops the service. Back needs a second press within two seconds to finish, except on page 3.
 */
package cn.bririnex.saohe;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.bririnex.base.ActivityStack;
import cn.bririnex.base.BaseActivity;
import cn.bririnex.base.BaseApplication;
import cn.bririnex.home.MyStoreFragment;
import cn.bririnex.locallife.LocalLifeFragment;
import cn.bririnex.mine.PersonalCenterFragment;
import cn.bririnex.shopping.ShoppingCartFragment;
import cn.bririnex.utils.NetWorkStateService;
import cn.bririnex.utils.StatusBarHelper;

import com.umeng.socialize.media.UMImage;

import java.util.ArrayList;

/**
 * 主界面
 */
public class MainActivity extends BaseActivity {

    @Bind(R.id.main_viewpager) ViewPager mainViewpager;//主界面的的viewpager
    @Bind(R.id.iv_flagship_store_page) ImageView ivFlagshipStore;//我的店铺
    @Bind(R.id.tv_flagship_store_page) TextView tvFlagshipStore;
    @Bind(R.id.ll_flagship_store_page) LinearLayout llFlagshipStore;
    @Bind(R.id.iv_shopping_cart) ImageView ivShoppingCart;//购物车
    @Bind(R.id.tv_shopping_cart) TextView tvShoppingCart;
    @Bind(R.id.ll_shopping_cart) LinearLayout llShoppingCart;
    @Bind(R.id.iv_local_life) ImageView ivLocalLife;//本地生活
    @Bind(R.id.tv_local_life) TextView tvLocalLife;
    @Bind(R.id.ll_local_life) LinearLayout llLocalLife;
    @Bind(R.id.iv_personal_center) ImageView ivPersonalCenter;//个人中心
    @Bind(R.id.tv_personal_center) TextView tvPersonalCenter;
    @Bind(R.id.ll_personal_center) LinearLayout llPersonalCenter;

    private static final String TAG = MainActivity.class.getSimpleName();
    /**
     * Index of the highlighted tab; selectTab reads it to reset that tab before overwriting it, so
     * it has to match the tab drawn as selected or the old highlight stays on screen.
     */
    private int currentTab = 0; //当前tab的序号: 0我的店铺、1购物车、2本地生活、3个人中心
    /**
     * Starts at 0, so the first back press gives a difference far above 2000 ms and shows the
     * toast instead of finishing.
     */
    private long lastBackPressTime = 0;//上次按下back键的时间
    /**
     * Filled by the FragmentAdapter constructor; it stays null until initViews creates the
     * adapter.
     */
    private ArrayList<Fragment> fragments; //fragment的集合


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Either an empty user id or an empty access token makes loadUserInfo run, and this check
        // happens before super.onCreate.
        if (TextUtils.isEmpty(BaseApplication.getInstance().getUserInfo().getUserId()) || TextUtils.isEmpty(BaseApplication.getInstance().getAccessToken())) {
            BaseApplication.getInstance().loadUserInfo();
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Binding has to precede initViews, because initViews and selectTab dereference
        // mainViewpager and the bar views, which are null until bound.
        ButterKnife.bind(this);
        initViews();
        //检测是否升级
        com.umeng.update.UmengUpdateAgent.c(this);
        com.umeng.update.UmengUpdateAgent.a(this);
        // Started here and stopped in onDestroy with an intent for the same service class.
        Intent intent = new Intent(this, NetWorkStateService.class);
        this.startService(intent);

        ActivityStack.push(this);
    }

    @Override
    protected void initViews() {
        // fragmentManager is not declared in this class, so it comes from the superclass; creating
        // the adapter also builds the fragments list.
        mainViewpager.setAdapter(new FragmentAdapter(fragmentManager));
        mainViewpager.setOnPageChangeListener(new PageChangeListener());
        // The highlight is set directly because the pager is already on page 0, so
        // setCurrentItem(0) does not change the page and onPageSelected does not call selectTab.
        selectTab(0);
        mainViewpager.setCurrentItem(0);//设置默认页卡
        mainViewpager.setOffscreenPageLimit(4);// 缓存的页面数
        registerWeixinShare();
    }

    /**
     * 切换到个人中心
     */
    public void showPersonalCenterTab() {
        if (mainViewpager != null) {
            // selectTab runs first so the highlight is right even when page 3 is already showing;
            // if the page does change, onPageSelected calls selectTab(3) again with the same
            // result.
            selectTab(3);
            mainViewpager.setCurrentItem(3);
        }
    }

    /**
     * 注册微信分享平台并设置分享内容
     */
    private void registerWeixinShare() {
        String appID = "YOUR_WEIXIN_APP_ID";
        String appSecret = "YOUR_WEIXIN_APP_SECRET";
        com.umeng.socialize.d.a.a_2 wxHandler = new com.umeng.socialize.d.a.a_2(MainActivity.this, appID, appSecret);
        wxHandler.i();
        com.umeng.socialize.d.a.a_2 wxCircleHandler = new com.umeng.socialize.d.a.a_2(MainActivity.this, appID, appSecret);
        wxCircleHandler.d(true);
        wxCircleHandler.i();
//        分享内容
        BaseApplication.getInstance().getShareService().a("骚盒商户版，http://download.example/app");
//        设置分享图片
        BaseApplication.getInstance().getShareService().a(new UMImage(this, R.mipmap.ic_launcher));
    }

    public void onClick(View view) {
        // The view's id is expected to be one of the four ll_ bar ids; selectTab turns it into an
        // index in currentTab, which then drives the pager.
        selectTab(view.getId());
        mainViewpager.setCurrentItem(currentTab);
    }

    /**
     * 选择tab
     */
    private void selectTab(int tabOrViewId) {
        // On API 19 and above the status bar is tinted black on every call, whichever tab is
        // chosen.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            StatusBarHelper mStatusBarHelper = new StatusBarHelper(this);
            mStatusBarHelper.setStatusBarTintEnabled(true);
            mStatusBarHelper.setStatusBarTintResource(R.color.black);
        }
        // Resets the previously selected tab. Example: with currentTab 1, a tap on the local life
        // bar restores the cart icon and colour here, then the next switch highlights tab 2 and
        // sets currentTab to 2.
        switch (currentTab) {
            case 0:
                ivFlagshipStore.setBackgroundResource(R.mipmap.icon_my_shop);
                tvFlagshipStore.setTextColor(resources.getColor(R.color.main_bottom_text_color));
                break;
            case 1:
                ivShoppingCart.setBackgroundResource(R.mipmap.icon_shopping_cart);
                tvShoppingCart.setTextColor(resources.getColor(R.color.main_bottom_text_color));
                break;
            case 2:
                ivLocalLife.setBackgroundResource(R.mipmap.icon_local_life);
                tvLocalLife.setTextColor(resources.getColor(R.color.main_bottom_text_color));
                break;
            case 3:
                ivPersonalCenter.setBackgroundResource(R.mipmap.icon_my);
                tvPersonalCenter.setTextColor(resources.getColor(R.color.main_bottom_text_color));
                break;
        }
        // Layout ids and page indexes share one switch; resource ids are large generated values,
        // so they do not collide with 0 to 3. Swiping to page 2 arrives as 2 and tapping that bar
        // item arrives as R.id.ll_local_life, and both reach the same branch.
        switch (tabOrViewId) {
            case R.id.ll_flagship_store_page:
            case 0:
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT) {
                    StatusBarHelper mStatusBarHelper = new StatusBarHelper(MainActivity.this);
                    mStatusBarHelper.setStatusBarTintEnabled(true);
                    mStatusBarHelper.setStatusBarTintResource(R.color.black);
                }
                ivFlagshipStore.setBackgroundResource(R.mipmap.icon_my_shop_pre);
                tvFlagshipStore.setTextColor(resources.getColor(R.color.main_bottom_text_pre_color));
                currentTab = 0;
                break;
            case R.id.ll_shopping_cart:
            case 1:
                ivShoppingCart.setBackgroundResource(R.mipmap.icon_shopping_car_pre);
                tvShoppingCart.setTextColor(resources.getColor(R.color.main_bottom_text_pre_color));
                currentTab = 1;
                break;
            case R.id.ll_local_life:
            case 2:
                ivLocalLife.setBackgroundResource(R.mipmap.icon_local_life_pre);
                tvLocalLife.setTextColor(resources.getColor(R.color.main_bottom_text_pre_color));
                currentTab = 2;
                break;
            case R.id.ll_personal_center:
            case 3:
                ivPersonalCenter.setBackgroundResource(R.mipmap.icon_my_pre);
                tvPersonalCenter.setTextColor(resources.getColor(R.color.main_bottom_text_pre_color));
                currentTab = 3;
                break;
        }
    }

    /**
     * viewpager的适配
     */
    public class FragmentAdapter extends FragmentPagerAdapter {

        public FragmentAdapter(FragmentManager fm) {
            super(fm);
            // Each new adapter replaces the activity's fragments list, so getCount and getItem
            // read the four instances created here.
            fragments = new ArrayList<Fragment>();
            fragments.add(new MyStoreFragment());          //我的店铺
            fragments.add(new ShoppingCartFragment());     // 购物车
            fragments.add(new LocalLifeFragment());        //本地生活
            fragments.add(new PersonalCenterFragment());   //我的
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            return super.instantiateItem(container,
                    position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public Fragment getItem(int position) {
            // position must be 0 to 3; the same prebuilt instance is returned each time.
            return fragments.get(position);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ActivityStack.clearStack();
        Intent intent = new Intent(this, NetWorkStateService.class);
        this.stopService(intent);
    }

    /**
     * 监听返回键
     *
     * @param keyCode 按键值
     * @param event   事件
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                // 不在个人中心页时，两秒内再按一次返回键退出程序
                if (mainViewpager.getCurrentItem() != 3) {
                    // Example: a press at 10000 ms shows the toast and stores 10000; a press at
                    // 11500 ms gives 1500, not above 2000, so the activity finishes; a press at
                    // 12500 ms instead would give 2500 and only show the toast again.
                    if (System.currentTimeMillis() - lastBackPressTime > 2000) {
                        showShortToast(getString(R.string.quit_tips));
                        lastBackPressTime = System.currentTimeMillis();
                    } else {
                        finish();
                    }
                }
                return true;
        }

        // Only the back key is consumed here, so back on the personal center page does nothing;
        // every other key reaches the superclass.
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 页卡切换监听
     */
    private class PageChangeListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrollStateChanged(int state) {

        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            // Fires for swipes and for setCurrentItem calls that change the page, so after a bar
            // tap selectTab runs a second time with the index already in currentTab, which leaves
            // the same tab highlighted.
            selectTab(position);
        }
    }
}
