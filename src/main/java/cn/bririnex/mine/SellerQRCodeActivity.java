/*
 * Shows the current user's shop QR code as a thumbnail and offers a download of the full-size
 * image. initViews sizes the image view from the screen width and requests the thumbnail bytes.
 * QrCodeHandler decodes those bytes into the image view, or switches the ViewFlipper to its third
 * child when the body is empty. The retry button shows the first child again and repeats the
 * thumbnail request. The top-right button hands the full-size URL and a file name to
 * DownloadLetterOfAuthorizationService.
 */
package cn.bririnex.mine;

import cz.msebera.android.httpclient.Header;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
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

/**
 * 店铺二维码（获取店铺二维码的图片）
 */
public class SellerQRCodeActivity extends BaseActivity {

    private static final String TAG = SellerQRCodeActivity.class.getSimpleName();

    @Bind(R.id.vf_letter_of_authorization)
    ViewFlipper vfLetterOfAuthorization;
    @Bind(R.id.tv_center)
    TextView tvCenter;
    @Bind(R.id.iv_top_right)
    ImageView ivTopRight;
    @Bind(R.id.rl_top_right)
    RelativeLayout rlTopRight;
    @Bind(R.id.iv_letter_of_authorization)
    ImageView ivLetterOfAuthorization;

    /**
     * 生命周期
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is set and bound before initViews, because initViews dereferences the bound
        // fields.
        setContentView(R.layout.letter_of_authorization_activity);
        ButterKnife.bind(this);
        initViews();
    }

    /**
     * 初始化标题等视图
     */
    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void initViews() {
        tvCenter.setText("店铺二维码");
        //设置右上角图片
        ivTopRight.setBackgroundResource(R.mipmap.icon_download);
        //自适应图片大小
        ivLetterOfAuthorization.getLayoutParams().width = (int) (BaseApplication.getInstance().getScreenWidth() * 0.92);
        ivLetterOfAuthorization.getLayoutParams().height = (int) (ivLetterOfAuthorization.getLayoutParams().width / 0.68);
        String url = "https://manage.shopapp.example/OfflineShop/OfflineShop/GetOfflinePayCode?systemUserId=" + BaseApplication.getInstance().getUserInfo().getSystemUserId() + "&isThumbnail=true";//缩略图
        // The false flag builds the handler without a loading dialog, and isThumbnail=true asks
        // for the small image.
        ApiClient.get(url, null, new QrCodeHandler(this, false));
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_top_left:
                finish();
                break;
            case R.id.iv_retry:
                // Child 0 is shown again while the repeated request is pending, which hides the
                // failure child.
                vfLetterOfAuthorization.setDisplayedChild(0);
                String thumbUrl = "https://manage.shopapp.example/OfflineShop/OfflineShop/GetOfflinePayCode?systemUserId=" + BaseApplication.getInstance().getUserInfo().getSystemUserId() + "&isThumbnail=true";//缩略图
                ApiClient.get(thumbUrl, null, new QrCodeHandler(this, false));
                break;
            case R.id.rl_top_right:
                //下载原图
                Intent downloadIntent = new Intent(this, DownloadLetterOfAuthorizationService.class);
                // isThumbnail=false selects the full-size image. The service receives it under the
                // "url" extra and the file name under "name".
                String url = "https://manage.shopapp.example/OfflineShop/OfflineShop/GetOfflinePayCode?systemUserId=" + BaseApplication.getInstance().getUserInfo().getSystemUserId() + "&isThumbnail=false";//原图
                downloadIntent.putExtra("url", url);
                downloadIntent.putExtra("name", BaseApplication.getInstance().getUserInfo().getShopName() + "-店铺二维码.png");
                startService(downloadIntent);
                break;
        }
    }

    /**
     * 得到的响应
     */
    private class QrCodeHandler extends BaseResponseHandler {
        /**
         * Left empty because the body is consumed as raw bytes in onSuccess.
         */
        @Override
        protected void handleResponse(String response) {
        }

        public QrCodeHandler(Context context, boolean isShowLoadingDialog) {
            super(context, isShowLoadingDialog);
        }

        @Override
        public void onSuccess(int statusCode, Header[] headers, byte[] responseBytes) {
            super.onSuccess(statusCode, headers, responseBytes);
            // A null or zero-length body counts as failure and selects child 2 instead of the
            // image.
            if (responseBytes != null && responseBytes.length != 0) {
                // The download button becomes visible only once a thumbnail has arrived.
                rlTopRight.setVisibility(View.VISIBLE);
                vfLetterOfAuthorization.setDisplayedChild(1);
                // decodeByteArray returns null when the bytes are not a decodable image.
                Bitmap bitmap = BitmapFactory.decodeByteArray(responseBytes, 0, responseBytes.length);
                Drawable drawable = new BitmapDrawable(bitmap);
                ivLetterOfAuthorization.setBackgroundDrawable(drawable);
            } else {
                vfLetterOfAuthorization.setDisplayedChild(2);
            }
        }
    }
}
