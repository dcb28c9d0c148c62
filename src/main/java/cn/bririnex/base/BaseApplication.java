/*
 * Application subclass that is created before any activity and holds process-wide state: onCreate
 * stores the singleton, initialises the map, QR code and other SDKs, records device ID, package
 * name and screen size, opens two preference files and configures the shared ImageLoader. Login
 * data flows from saveLogin into the in-memory UserInfo and on to the user_info file through
 * saveUserInfo, and loadUserInfo reads it back under the same keys. The access token and its
 * expiry are kept separately in the accessToken file.
 */
package cn.bririnex.base;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.telephony.TelephonyManager;
import android.widget.AbsListView;

import cn.bririnex.beans.Login;
import cn.bririnex.saohe.R;
import cn.bririnex.utils.UserInfo;

import com.baidu.mapapi.SDKInitializer;
import com.nostra13.universalimageloader.cache.disc.DiskCache;
import com.nostra13.universalimageloader.cache.disc.impl.UnlimitedDiskCache;
import com.nostra13.universalimageloader.cache.disc.impl.ext.LruDiskCache;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.nostra13.universalimageloader.core.download.BaseImageDownloader;
import com.nostra13.universalimageloader.core.listener.PauseOnScrollListener;
import com.nostra13.universalimageloader.utils.StorageUtils;
import com.testin.agent.TestinAgent;
import com.thirdparty.sdk.core.SdkAgent;
import com.umeng.socialize.controller.UMServiceFactory;
import com.umeng.socialize.controller.UMSocialService;
import com.uuzuche.lib_zxing.activity.ZXingLibrary;

import java.io.File;
import java.io.IOException;
import java.util.Date;

public class BaseApplication extends Application {
    /**
     * Assigned at the start of onCreate; getInstance returns null before that.
     */
    private static BaseApplication instance;
    private ImageLoader imageLoader;
    private AbsListView.OnScrollListener scrollListener;
    private int screenHeight;
    private int screenWidth;
    private UMSocialService shareService;
    private UMSocialService loginService;
    /**
     * Replaced rather than cleared by clearUserInfo, so references obtained earlier from
     * getUserInfo keep the old values.
     */
    private UserInfo userInfo = new UserInfo();
    private SharedPreferences userPrefs;
    private SharedPreferences.Editor userPrefsEditor;
    private SharedPreferences tokenPrefs;
    private SharedPreferences.Editor tokenPrefsEditor;
    private String deviceId = "";
    private String cachedValue = "";
    private String packageName = "";

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        SDKInitializer.initialize(getApplicationContext());
        ZXingLibrary.initDisplayOpinion(this);

        // getDeviceId needs the phone-state permission and may return null, for example on devices
        // without telephony.
        deviceId = ((TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE)).getDeviceId();
        packageName = getPackageName();

        TestinAgent.init(this);
        SdkAgent.setDebugMode(true);
        SdkAgent.init(getApplicationContext(), null, null);

        //init screen size
        screenHeight = getResources().getDisplayMetrics().heightPixels;
        // Screen size is read once here and does not follow later rotation or configuration
        // changes.
        screenWidth = getResources().getDisplayMetrics().widthPixels;

        //init preference manager
        userPrefs = getSharedPreferences("user_info", MODE_PRIVATE);
        // Editors are created once and reused for the app's lifetime; every write path below ends
        // with commit, which writes synchronously.
        userPrefsEditor = userPrefs.edit();
        tokenPrefs = getSharedPreferences("accessToken", MODE_PRIVATE);
        tokenPrefsEditor = tokenPrefs.edit();

        //init social services
        shareService = UMServiceFactory.getUMSocialService("com.umeng.share");
        loginService = UMServiceFactory.getUMSocialService("com.umeng.login");

        //init image loader
        DisplayImageOptions options = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.mipmap.pic_loding)
                .showImageForEmptyUri(R.mipmap.pic_loding)
                .showImageOnFail(R.mipmap.pic_loding)
                .cacheInMemory(true).cacheOnDisk(true)
                .considerExifParams(true)
                .imageScaleType(ImageScaleType.EXACTLY)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .resetViewBeforeLoading(true)
                .build();

        // Image cache directory named saohe/Cache, resolved by StorageUtils and handed to
        // createDiscCache.
        File cacheDir = StorageUtils.getOwnCacheDirectory(getApplicationContext(),
                "saohe/Cache");

        // Four loader threads at below-normal priority; LIFO order loads the most recently
        // requested images first, which favours rows just scrolled into view. Connect and read
        // timeouts are 5 s and 30 s, and the explicit disk cache uses the same 50 MB and 100-file
        // limits.
        ImageLoaderConfiguration config = new ImageLoaderConfiguration
                .Builder(this).threadPoolSize(4)
                .threadPriority(Thread.NORM_PRIORITY - 2)
                .denyCacheImageMultipleSizesInMemory()
                .discCacheSize(50 * 1024 * 1024)
                .discCacheFileNameGenerator(new Md5FileNameGenerator())
                .tasksProcessingOrder(QueueProcessingType.LIFO)
                .discCacheFileCount(100)
                .discCache(createDiscCache(cacheDir))
                .defaultDisplayImageOptions(options)
                .imageDownloader(new BaseImageDownloader(this, 5 * 1000, 30 * 1000))
                .build();
        // init must run before any display call; the stored reference is the same singleton.
        ImageLoader.getInstance().init(config);
        imageLoader = ImageLoader.getInstance();

        // Pauses image loading while a list scrolls or flings; getInstance works here only because
        // instance was set at the top of onCreate.
        scrollListener = new PauseOnScrollListener(BaseApplication.getInstance().getImageLoader(), true, true);
    }

    /**
     * LruDiskCache throws IOException if it cannot open its directory; the fallback
     * UnlimitedDiskCache uses the same directory with no size or count limit.
     */
    private static DiskCache createDiscCache(File cacheDir) {
        try {
            return new LruDiskCache(cacheDir, null, new Md5FileNameGenerator(), 50 * 1024 * 1024, 100);
        } catch (IOException e) {
            return new UnlimitedDiskCache(cacheDir);
        }
    }

    public static BaseApplication getInstance() {
        return instance;
    }

    public ImageLoader getImageLoader() {
        return imageLoader;
    }

    public AbsListView.OnScrollListener getScrollListener() {
        return scrollListener;
    }

    public void setScrollListener(AbsListView.OnScrollListener scrollListener) {
        this.scrollListener = scrollListener;
    }

    public int getScreenHeight() {
        return screenHeight;
    }

    public int getScreenWidth() {
        return screenWidth;
    }

    /**
     * Falls back to a fresh factory lookup with the same descriptor while the field is still null,
     * that is before onCreate.
     */
    public UMSocialService getShareService() {
        return shareService == null ? UMServiceFactory.getUMSocialService("com.umeng.share") : shareService;
    }

    public UMSocialService getLoginService() {
        return loginService == null ? UMServiceFactory.getUMSocialService("com.umeng.login") : loginService;
    }

    public UserInfo getUserInfo() {
        return userInfo;
    }

    /**
     * expires_in holds an absolute time in epoch milliseconds, not a duration; with no saved token
     * the default 0 is at or before now, so the token counts as expired. Example: expires_in 1000
     * and now 2000 gives true.
     */
    public boolean isTokenExpired() {
        return tokenPrefs.getLong("expires_in", 0) <= new Date().getTime();
    }

    /**
     * expiresAt must be an absolute epoch-millisecond time for isTokenExpired to work; commit
     * writes both values together.
     */
    public void saveToken(String accessToken, long expiresAt) {
        tokenPrefsEditor.putString("accessToken", accessToken);
        tokenPrefsEditor.putLong("expires_in", expiresAt);
        tokenPrefsEditor.commit();
    }

    /**
     * Returns an empty string when no token has been saved.
     */
    public String getAccessToken() {
        return tokenPrefs.getString("accessToken", "");
    }

    /**
     * Each UserInfo field is written under a fixed key, and loadUserInfo must read that same key
     * back into the same setter; changing a key on one side alone loses that field after a
     * restart.
     */
    public void saveUserInfo() {
        userPrefsEditor.putString("createTime", userInfo.getShopId());
        userPrefsEditor.putString("createUserID", userInfo.getOpenId());
        userPrefsEditor.putString("email", userInfo.getSystemUserId());
        userPrefsEditor.putString("errorLoginTime", userInfo.getAddress());
        userPrefsEditor.putString("id", userInfo.getAccountNo());
        userPrefsEditor.putString("mobilePhone", userInfo.getAccountId());
        userPrefsEditor.putString("name", userInfo.getMobile());
        userPrefsEditor.putString("nickname", userInfo.getAvatarUrl());
        userPrefsEditor.putString("ShopName", userInfo.getShopName());
        userPrefsEditor.putString("ShopID",  userInfo.getUserId());
        userPrefsEditor.putInt("num", userInfo.getLevel());
        userPrefsEditor.putString("password",userInfo.getNickname());
        userPrefsEditor.putInt("status", userInfo.getStatus());
        userPrefsEditor.putString("systemUserID", userInfo.getUserName());
        userPrefsEditor.putString("systemUserName", userInfo.getLoginPassword());
        userPrefsEditor.putString("updateTime", userInfo.getOriginalOpenId());
        userPrefsEditor.putString("updateUserID", userInfo.getTrusteeshipShopId());
        userPrefsEditor.putString("userID", userInfo.getDisplayName());
        userPrefsEditor.putString("openID", userInfo.getIndustryId());
        userPrefsEditor.putString("originalID", userInfo.getPageIndex());
        userPrefsEditor.putString("weChatTrusteeshipInfoShopID", userInfo.getPageSize());

        userPrefsEditor.commit();
    }

    /**
     * Only the user_info file is emptied; the token stored by saveToken is kept.
     */
    public void clearUserInfo() {
        userInfo = new UserInfo();
        userPrefsEditor.clear();
        userPrefsEditor.commit();
    }

    /**
     * Copies the login response into the current UserInfo, overwriting every field it sets, then
     * persists the whole object with saveUserInfo.
     */
    public void saveLogin(Login login) {
        userInfo.setShopId(login.getShopID());
        userInfo.setOpenId(login.getOpenID());
        userInfo.setSystemUserId(login.getSystemUserID());
        userInfo.setAddress(login.getErrorLoginTime());
        userInfo.setAccountNo(login.getId());
        userInfo.setAccountId(login.getMobilePhone());
        userInfo.setMobile(login.getName());
        userInfo.setAvatarUrl(login.getNickname());
        userInfo.setShopName(login.getShopName());
        userInfo.setUserId(login.getUserID());
        userInfo.setLevel(login.getNum());
        userInfo.setNickname(login.getNickname());
        userInfo.setStatus(login.getStatus());
        userInfo.setUserName(login.getName());
        userInfo.setLoginPassword(login.getSystemUserName());
        userInfo.setOriginalOpenId(login.getOriginalID());
        userInfo.setTrusteeshipShopId(login.getWeChatTrusteeshipInfoShopID());
        userInfo.setDisplayName(login.getUserID());
        userInfo.setIndustryId(login.getOpenID());
        userInfo.setPageIndex(login.getOriginalID());
        userInfo.setPageSize(login.getWeChatTrusteeshipInfoShopID());
        saveUserInfo();
    }

    /**
     * Fills the existing UserInfo in place rather than replacing it; missing keys give empty
     * strings, level 0 and status 1.
     */
    public void loadUserInfo() {
        userInfo.setShopId(userPrefs.getString("createTime", ""));
        userInfo.setOpenId(userPrefs.getString("createUserID", ""));
        userInfo.setSystemUserId(userPrefs.getString("email", ""));
        userInfo.setAddress(userPrefs.getString("errorLoginTime", ""));
        userInfo.setAccountNo(userPrefs.getString("id", ""));
        userInfo.setAccountId(userPrefs.getString("mobilePhone", ""));
        userInfo.setMobile(userPrefs.getString("name", ""));
        userInfo.setAvatarUrl(userPrefs.getString("nickname", ""));
        userInfo.setShopName(userPrefs.getString("ShopName", ""));
        userInfo.setUserId(userPrefs.getString("ShopID", ""));
        userInfo.setLevel( userPrefs.getInt("num",0));
        userInfo.setNickname( userPrefs.getString("password", ""));
        userInfo.setStatus(userPrefs.getInt("status", 1));
        userInfo.setUserName(userPrefs.getString("systemUserID", ""));
        userInfo.setLoginPassword(userPrefs.getString("systemUserName", ""));
        userInfo.setOriginalOpenId(userPrefs.getString("updateTime", ""));
        userInfo.setTrusteeshipShopId(userPrefs.getString("updateUserID", ""));
        userInfo.setDisplayName(userPrefs.getString("userID", ""));
        userInfo.setIndustryId(userPrefs.getString("openID", ""));
        userInfo.setPageIndex(userPrefs.getString("originalID", ""));
        userInfo.setPageSize(userPrefs.getString("weChatTrusteeshipInfoShopID", ""));
    }

    /**
     * Returns the device ID captured in onCreate, which can be null.
     */
    public String getDeviceId2() {
        return deviceId;
    }

    public String getAppPackage() {
        return packageName;
    }

}
