package cn.bririnex.saohe.wxapi;

import com.umeng.socialize.d.d.a_2;

/**
 * 微信回调activity
 */
public class WXEntryActivity extends  a_2  {

}
