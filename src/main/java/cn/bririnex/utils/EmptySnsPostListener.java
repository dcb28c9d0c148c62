/*
 * Share listener whose two callbacks are empty; ShareHelper passes one shared instance on every
 * share call.
 */
package cn.bririnex.utils;

import com.umeng.socialize.bean.az;
import com.umeng.socialize.controller.listener.SocializeListeners;

/**
 * 空的Sns分享监听类
 */
final class EmptySnsPostListener implements SocializeListeners.SnsPostListener
{

  @Override
  public void a()
  {
    //什么都不用干
  }

  @Override
  public void a(com.umeng.socialize.bean.q paramSocializePlatform, int paramInt, az paramSocializeUser)
  {
    //什么都不用干
  }
}
