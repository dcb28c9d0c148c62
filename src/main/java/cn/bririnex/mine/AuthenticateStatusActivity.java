/*
 * Shows the outcome of an identity or shop verification review and lets the user resubmit after a
 * failure. initData reads a status code from extra "0" and a message from extra "1", and
 * showStatus picks the icon and texts for that code. For the two failure codes, initData also
 * keeps the Serializable bean from extra "2". The confirm button later passes that bean to the
 * matching form under key "0". Confirm always closes this screen, and the top-left area is hidden.
 */
package cn.bririnex.mine;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.bririnex.base.BaseActivity;
import cn.bririnex.beans.CertificationBean;
import cn.bririnex.beans.OfflineShopBean;
import cn.bririnex.saohe.R;
import cn.bririnex.utils.CustomWTextView;

/**
 * 1 -- 审核成功<br>
 * 2 -- 失败<br>
 * 3 -- 审核中<br>
 * 4 -- 实体店审核失败<br>
 */
public class AuthenticateStatusActivity extends BaseActivity {
    /**
     * These are the values expected in extra "0"; any other value matches no case in showStatus,
     * so the layout's default image and texts stay.
     */
    public static final int STATUS_SUCCESS = 1;
    public static final int STATUS_FAILURE = 2;
    public static final int STATUS_REVIEWING = 3;
    public static final int STATUS_SHOP_FAILURE = 4;

    private static final String TAG = AuthenticateStatusActivity.class.getSimpleName();

    @Bind(R.id.tv_center)
    CustomWTextView tvCenter;
    @Bind(R.id.iv_auth_status_pic)
    ImageView ivAuthStatusPic;
    @Bind(R.id.tv_auth_status)
    TextView tvAuthStatus;
    @Bind(R.id.tv_auth_status_msg)
    TextView tvAuthStatusMsg;
    @Bind(R.id.ll_top_left)
    LinearLayout llTopLeft;
    @Bind(R.id.tv_confirm)
    TextView tvConfirm;

    /**
     * Kept from initData so onClick can decide which form, if any, to reopen.
     */
    private int status;

    /**
     * At most one of these is set: certification for STATUS_FAILURE, offlineShop for
     * STATUS_SHOP_FAILURE; both stay null for other codes.
     */
    private CertificationBean certification;
    private OfflineShopBean offlineShop;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        super.setContentView(R.layout.activity_authenticate_status);
        initData();
    }

    @Override
    protected void initData() {
        tvCenter.setText("审核情况");
        // INVISIBLE hides the area but keeps its space in the layout, so the title stays where it
        // is.
        llTopLeft.setVisibility(View.INVISIBLE);
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // getInt returns 0 when the key is absent, and 0 matches none of the status constants.
            status = extras.getInt("0");
            String massage = extras.getString("1");
            showStatus(status, massage);

            if (status == STATUS_FAILURE) {
                // A caller passing status 2 must also put a CertificationBean under "2"; it is
                // dereferenced at once for the log line.
                certification = (CertificationBean) extras.getSerializable("2");
                Log.e(TAG, "init: 传过来的数据 ===== " + certification.toString());
            } else if (status == STATUS_SHOP_FAILURE) {
                // Likewise, status 4 requires an OfflineShopBean under "2".
                offlineShop = (OfflineShopBean) extras.getSerializable("2");
                Log.e(TAG, "init: 传过来的数据 ===== " + offlineShop.toString());
            }
        } else {
            // Without extras, status stays 0, so confirm only closes the screen.
            showMessage("数据错误");
        }
    }

    @OnClick({R.id.ll_top_left, R.id.tv_confirm})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_top_left:
                finish();
                break;
            // For statuses 1 and 3, and any unknown code, no form is opened; the button just
            // closes this screen.
            case R.id.tv_confirm:
                // 判断标志
                if (status == STATUS_FAILURE) {
                    // 普通实名注册失败的跳转到身份证写入界面
                    openActivity(IDAuthenticateActivity.class, "0", certification);
                } else if (status == STATUS_SHOP_FAILURE) {
                    // 实体店注册失败的跳转到实体店注册界面
                    offlineShop.setIsPay(false);
                    openActivity(TrueShopWriteInfoActivity.class, "0", offlineShop);
                }
                // Reached for every status, so this screen always closes, whether or not a form
                // was opened.
                finish();
                break;
        }
    }

    /**
     * 审核状态显示
     *
     * @param status  状态值<br>
     *                1 -- 审核成功<br>
     *                2 -- 失败<br>
     *                3 -- 审核中<br>
     *                4 -- 实体店审核失败<br>
     * @param message 错误提示
     */
    private void showStatus(int status, String message) {
        // Codes 2 and 4 look the same to the user; only they relabel the confirm button for
        // retrying and show the caller's message instead of fixed text.
        switch (status) {
            case STATUS_SUCCESS:
                ivAuthStatusPic.setImageResource(R.mipmap.icon_pay_success);
                tvAuthStatus.setText("审核成功");
                tvAuthStatusMsg.setText("您已成功实名认证！");
                break;
            case STATUS_FAILURE:
                ivAuthStatusPic.setImageResource(R.mipmap.icon_pay_failure);
                tvAuthStatus.setText("审核失败");
                tvAuthStatusMsg.setText(message);
                tvConfirm.setText("重新填写");
                break;
            case STATUS_REVIEWING:
                ivAuthStatusPic.setImageResource(R.mipmap.icon_verify_waiting);
                tvAuthStatus.setText("审核中");
                tvAuthStatusMsg.setText("请耐心等待工作人员的审核！");
                break;
            case STATUS_SHOP_FAILURE:
                ivAuthStatusPic.setImageResource(R.mipmap.icon_pay_failure);
                tvAuthStatus.setText("审核失败");
                tvAuthStatusMsg.setText(message);
                tvConfirm.setText("重新填写");
                break;
        }
    }
}
