/*
 * Static helpers that share a link to Sina Weibo, WeChat or WeChat Moments through the Umeng
 * social SDK. Each builds an SDK object from text, a title, the link and a UMImage made from a
 * Bitmap, a resource id or an image URL string. The helper passes that object to the share service
 * held by BaseApplication, then makes a second service call naming the platform with the
 * do-nothing listener, so callers receive no result. The WeChat helpers reject an empty link and
 * fill an empty text and title from it; the Sina helpers instead append the link to the text via
 * setShareText.
 */
package cn.bririnex.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;

import cn.bririnex.base.BaseApplication;

import com.umeng.socialize.controller.listener.SocializeListeners;

/**
 * Has no state of its own; each call fetches the share service from BaseApplication.getInstance()
 * at that moment.
 */
public class ShareHelper {
	
	/**
	 * 默认的Sns分享监听器，什么都不干
	 */
	private static SocializeListeners.SnsPostListener DEFAULT_SNS_LISTENER = new EmptySnsPostListener();

	/**
	 * 分享到新浪微博
	 */
	public static void shareToSina(Context context, String thumbTitle, String thumbText, String targetUrl, Bitmap bitmap){
		// Title comes before text in this parameter list, the reverse of the WeChat helpers.
		com.umeng.socialize.media.j sinaMedia = new com.umeng.socialize.media.j();
		// Sina gets no separate link value: setShareText folds the link into the string given to
		// d, and an empty link is not rejected.
		setShareText(thumbText, targetUrl, sinaMedia);
		sinaMedia.a(thumbTitle);
		sinaMedia.a(new com.umeng.socialize.media.UMImage(context, bitmap));
		BaseApplication.getInstance().getShareService().a(sinaMedia);
		// Runs after the object is handed over, with q.SINA and the shared empty listener.
		BaseApplication.getInstance().getShareService().a(context, com.umeng.socialize.bean.q.SINA, DEFAULT_SNS_LISTENER);
	}

	/**
	 * Same as the Bitmap version, except that the UMImage comes from a drawable resource id.
	 */
	public static void shareToSina(Context context, String thumbTitle, String thumbText, String targetUrl, int ic_logo){
		com.umeng.socialize.media.j sinaMedia = new com.umeng.socialize.media.j();
		setShareText(thumbText, targetUrl, sinaMedia);
		sinaMedia.a(thumbTitle);
		sinaMedia.a(new com.umeng.socialize.media.UMImage(context, ic_logo));
		BaseApplication.getInstance().getShareService().a(sinaMedia);
		BaseApplication.getInstance().getShareService().a(context, com.umeng.socialize.bean.q.SINA, DEFAULT_SNS_LISTENER);
	}

	public static void shareToWeixin(Context context, String thumbText, String thumbTitle, String targetUrl, Bitmap bitmap){
		// TextUtils.isEmpty also treats null as empty; the toast is shown and nothing reaches the
		// share service.
		if(TextUtils.isEmpty(targetUrl)){
			AndroidUtils.showShortToast(context, "链接无效");
			return;
		}

		// The fallbacks chain: empty text becomes the link, then an empty title takes that text,
		// so a call with only a link uses the link for both.
		if (TextUtils.isEmpty(thumbText))
			thumbText = targetUrl;

		if (TextUtils.isEmpty(thumbTitle))
			thumbTitle = thumbText;

		// 微信分享数据
		com.umeng.socialize.d.b.c wechatMedia = new com.umeng.socialize.d.b.c();
		wechatMedia.d(thumbTitle);
		wechatMedia.a(thumbText);
		wechatMedia.b(targetUrl); // 链接地址

		wechatMedia.a(new com.umeng.socialize.media.UMImage(context, bitmap));
		// The object goes to the service before the platform call, and both calls use the same
		// service instance from BaseApplication.
		BaseApplication.getInstance().getShareService().a(wechatMedia);
		BaseApplication.getInstance().getShareService().a(context, com.umeng.socialize.bean.q.WEIXIN, DEFAULT_SNS_LISTENER);
	}

	/**
	 * Identical to the Bitmap overload apart from the image source, a resource id.
	 */
	public static void shareToWeixin(Context context, String thumbText, String thumbTitle, String targetUrl, int ic_logo){
		if(TextUtils.isEmpty(targetUrl)){
			AndroidUtils.showShortToast(context, "链接无效");
			return;
		}

		if (TextUtils.isEmpty(thumbText))
			thumbText = targetUrl;

		if (TextUtils.isEmpty(thumbTitle))
			thumbTitle = thumbText;

		// 微信分享数据
		com.umeng.socialize.d.b.c wechatMedia = new com.umeng.socialize.d.b.c();
		wechatMedia.d(thumbTitle);
		wechatMedia.a(thumbText);
		wechatMedia.b(targetUrl); // 链接地址

		wechatMedia.a(new com.umeng.socialize.media.UMImage(context, ic_logo));
		BaseApplication.getInstance().getShareService().a(wechatMedia);
		BaseApplication.getInstance().getShareService().a(context, com.umeng.socialize.bean.q.WEIXIN, DEFAULT_SNS_LISTENER);
	}
	/**
	 * Here UMImage receives the image URL string; the checks and fallbacks match the other
	 * overloads.
	 */
	public static void shareToWeixin(Context context, String thumbText, String thumbTitle, String targetUrl, String imgUrl){
		if(TextUtils.isEmpty(targetUrl)){
			AndroidUtils.showShortToast(context, "链接无效");
			return;
		}

		if (TextUtils.isEmpty(thumbText))
			thumbText = targetUrl;

		if (TextUtils.isEmpty(thumbTitle))
			thumbTitle = thumbText;

		// 微信分享数据
		com.umeng.socialize.d.b.c wechatMedia = new com.umeng.socialize.d.b.c();
		wechatMedia.d(thumbTitle);
		wechatMedia.a(thumbText);
		wechatMedia.b(targetUrl); // 链接地址

		wechatMedia.a(new com.umeng.socialize.media.UMImage(context, imgUrl));
		BaseApplication.getInstance().getShareService().a(wechatMedia);
		BaseApplication.getInstance().getShareService().a(context, com.umeng.socialize.bean.q.WEIXIN, DEFAULT_SNS_LISTENER);
	}

	/**
	 * Same checks and fallbacks as shareToWeixin, but with a different SDK object and a platform
	 * call that uses q.WEIXIN_CIRCLE.
	 */
	public static void shareToWeixinCircle(Context context, String thumbText, String thumbTitle, String targetUrl, String imgUrl) {
		if(TextUtils.isEmpty(targetUrl)){
			AndroidUtils.showShortToast(context, "链接无效");
			return;
		}

		if (TextUtils.isEmpty(thumbText))
			thumbText = targetUrl;

		if (TextUtils.isEmpty(thumbTitle))
			thumbTitle = thumbText;

		String weixincircleTitle = thumbTitle;

		// 微信朋友圈分享数据
		com.umeng.socialize.d.b.a_2 wechatCircleMedia = new com.umeng.socialize.d.b.a_2();
		wechatCircleMedia.d(weixincircleTitle);
		wechatCircleMedia.a(thumbText);
		wechatCircleMedia.a(new com.umeng.socialize.media.UMImage(context, imgUrl)); // 朋友圈图标
		wechatCircleMedia.b(targetUrl); // 链接地址

		BaseApplication.getInstance().getShareService().a(wechatCircleMedia);
		BaseApplication.getInstance().getShareService().a(context, com.umeng.socialize.bean.q.WEIXIN_CIRCLE, DEFAULT_SNS_LISTENER);
	}

	/**
	 * Bitmap form of the Moments share, otherwise the same as the URL version.
	 */
	public static void shareToWeixinCircle(Context context, String thumbText, String thumbTitle, String targetUrl, Bitmap bitmap) {
		if(TextUtils.isEmpty(targetUrl)){
			AndroidUtils.showShortToast(context, "链接无效");
			return;
		}

		if (TextUtils.isEmpty(thumbText))
			thumbText = targetUrl;

		if (TextUtils.isEmpty(thumbTitle))
			thumbTitle = thumbText;

		String weixincircleTitle = thumbTitle;

		// 微信朋友圈分享数据
		com.umeng.socialize.d.b.a_2 wechatCircleMedia = new com.umeng.socialize.d.b.a_2();
		wechatCircleMedia.d(weixincircleTitle);
		wechatCircleMedia.a(thumbText);
		wechatCircleMedia.a(new com.umeng.socialize.media.UMImage(context, bitmap)); // 朋友圈图标
		wechatCircleMedia.b(targetUrl); // 链接地址

		BaseApplication.getInstance().getShareService().a(wechatCircleMedia);
		BaseApplication.getInstance().getShareService().a(context, com.umeng.socialize.bean.q.WEIXIN_CIRCLE, DEFAULT_SNS_LISTENER);
	}

	/**
	 * Resource-id form of the Moments share.
	 */
	public static void shareToWeixinCircle(Context context, String thumbText, String thumbTitle, String targetUrl, int ic_logo) {
		if(TextUtils.isEmpty(targetUrl)){
			AndroidUtils.showShortToast(context, "链接无效");
			return;
		}

		if (TextUtils.isEmpty(thumbText))
			thumbText = targetUrl;

		if (TextUtils.isEmpty(thumbTitle))
			thumbTitle = thumbText;

		String weixincircleTitle = thumbTitle;

		// 微信朋友圈分享数据
		com.umeng.socialize.d.b.a_2 wechatCircleMedia = new com.umeng.socialize.d.b.a_2();
		wechatCircleMedia.d(weixincircleTitle);
		wechatCircleMedia.a(thumbText);
		wechatCircleMedia.a(new com.umeng.socialize.media.UMImage(context, ic_logo)); // 朋友圈图标
		wechatCircleMedia.b(targetUrl); // 链接地址

		BaseApplication.getInstance().getShareService().a(wechatCircleMedia);
		BaseApplication.getInstance().getShareService().a(context, com.umeng.socialize.bean.q.WEIXIN_CIRCLE, DEFAULT_SNS_LISTENER);
	}

	private static void setShareText(String thumbText, String targetUrl, com.umeng.socialize.media.b_2 baseShareMedia){
		if (TextUtils.isEmpty(targetUrl))
			baseShareMedia.d(thumbText);
		else if (!targetUrl.startsWith("http://") && !targetUrl.startsWith("https://"))
			baseShareMedia.d(thumbText + "，链接：http://" + targetUrl);
		else baseShareMedia.d(thumbText + "，链接：" + targetUrl);
	}
}
