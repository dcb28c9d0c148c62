/*
 * Shows the signed-in user's certificate image and lets the user download it. init sizes the image
 * view and requests the thumbnail; CertificateCallback decodes the returned bytes into the view
 * and reveals the download button, or flips to the error child on an empty body. The download
 * button hands a full-size URL and a file name to DownloadLetterOfAuthorizationService, and retry
 * repeats the thumbnail request.
 */
package cn.bririnex.mine;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.bririnex.base.BaseActivity;
import cn.bririnex.base.BaseApplication;
import cn.bririnex.http.ApiClient;
import cn.bririnex.http.BaseResponseHandler;
import cn.bririnex.saohe.R;

import cz.msebera.android.httpclient.Header;

public class LetterOfAuthorizationActivity extends BaseActivity {
	private static final String TAG = LetterOfAuthorizationActivity.class.getSimpleName();
	@Bind(R.id.vf_letter_of_authorization)
	ViewFlipper vfLetterOfAuthorization;
	@Bind(R.id.tv_center)
	TextView tvCenter;
	@Bind(R.id.rl_top_right)
	RelativeLayout rlTopRight;
	@Bind(R.id.iv_top_right)
	ImageView ivTopRight;
	@Bind(R.id.iv_letter_of_authorization)
	ImageView ivLetterOfAuthorization;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.letter_of_authorization_activity);
		// Binding comes before init because init reads the bound fields immediately.
		ButterKnife.bind(this);
		init();
	}

	@SuppressLint("SetJavaScriptEnabled")
	@Override
	protected void init() {
		tvCenter.setText(R.string.letter_of_authorization);
		ivTopRight.setBackgroundResource(R.mipmap.icon_download);
		// Width is 92% of the screen and height keeps a 0.68 width-to-height ratio: on a
		// 1080-pixel screen, width is 993 and height is 993 / 0.68 = 1460 after truncation.
		ivLetterOfAuthorization.getLayoutParams().width = (int) (BaseApplication.getInstance().getScreenWidth() * 0.92);
		ivLetterOfAuthorization.getLayoutParams().height = (int) (ivLetterOfAuthorization.getLayoutParams().width / 0.68);
		// The thumbnail variant (isThumbnail=true) is fetched for display; the download path asks
		// for isThumbnail=false.
		ApiClient.get("http://admin.merchant-portal.example/ShopSet/MyCertificate/MyCertificateImg?UserId=" + BaseApplication.getInstance().getUserInfo().getUserId() + "&isThumbnail=true", null, new CertificateCallback(LetterOfAuthorizationActivity.this, false));
		Log.e(TAG, "init: http://admin.merchant-portal.example/ShopSet/MyCertificate/MyCertificateImg?UserId=" + BaseApplication.getInstance().getUserInfo().getUserId() + "&isThumbnail=true");
	}

	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.ll_top_left:
				finish();
				break;
			case R.id.rl_top_right:
				// The service receives the full-size image URL and a target file name made of the
				// user's name plus a fixed suffix.
				Intent intent = new Intent(LetterOfAuthorizationActivity.this, DownloadLetterOfAuthorizationService.class);
				intent.putExtra("url", "http://admin.merchant-portal.example/ShopSet/MyCertificate/MyCertificateImg?UserId=" + BaseApplication.getInstance().getUserInfo().getUserId() + "&isThumbnail=false");
				intent.putExtra("name", BaseApplication.getInstance().getUserInfo().getUserName() + "-证书.png");
				startService(intent);
				break;
			case R.id.iv_retry:
				// The flipper goes back to child 0, then the same thumbnail request is repeated
				// with a fresh callback.
				vfLetterOfAuthorization.setDisplayedChild(0);
				ApiClient.get("http://admin.merchant-portal.example/ShopSet/MyCertificate/MyCertificateImg?UserId=" + BaseApplication.getInstance().getUserInfo().getUserId() + "&isThumbnail=true", null, new CertificateCallback(LetterOfAuthorizationActivity.this, false));
				break;
			default:
				break;
		}
	}

	private class CertificateCallback extends BaseResponseHandler {

		public CertificateCallback(Context context, boolean showDialog) {
			super(context, showDialog);
		}

		@Override
		protected void handleResponse(String response) {

		}

		@Override
		public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
			super.onSuccess(statusCode, headers, responseBody);
			// A null or empty body counts as no certificate and shows child 2; otherwise the
			// download button is made visible and the bytes are decoded as a bitmap for the image
			// view.
			if (responseBody == null || responseBody.length == 0) {
				vfLetterOfAuthorization.setDisplayedChild(2);
			} else {
				rlTopRight.setVisibility(View.VISIBLE);
				vfLetterOfAuthorization.setDisplayedChild(1);
				ivLetterOfAuthorization.setBackgroundDrawable(new BitmapDrawable(BitmapFactory.decodeByteArray(responseBody, 0, responseBody.length)));
			}
		}
	}
}
