/*
 * Entry screen for transfers, offering a choice between the user's own account and someone else's.
 * The own-account choice first fetches the logged-in user's member record. When MemberInfoCallback
 * gets a successful reply, it opens TransferAccountsDetailActivity in REQUEST_SELF mode with that
 * record attached. The other-account choice opens the same detail screen in REQUEST_OTHER mode
 * with nothing attached. The back button closes the screen.
 */
package cn.bririnex.mine.wallet;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.Bind;

import cn.bririnex.base.BaseActivity;
import cn.bririnex.base.BaseApplication;
import cn.bririnex.beans.MemberInfo;
import cn.bririnex.http.ApiClient;
import cn.bririnex.http.BaseResponseHandler;
import cn.bririnex.saohe.R;
import cn.bririnex.utils.AndroidUtils;
import cn.bririnex.utils.CustomWTextView;

import com.baoyz.pg.PG;
import com.loopj.android.http.RequestParams;

/**
 * 转账
 */

public class TransferAccountsActivity extends BaseActivity {

    @Bind(R.id.tv_center)
    CustomWTextView tvCenter;

    /**
     * These values serve both as the mode extra read by the detail screen and as request tags, and
     * both differ from the detail screen's MODE_TO_BALANCE value 1.
     */
    public static final int REQUEST_SELF = -200;
    public static final int REQUEST_OTHER = -100;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        super.setContentView(R.layout.transfer_accounts_activity);
        initView();
    }

    @Override
    protected void initView() {
        tvCenter.setText("转账");
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_top_left:
                finish();
                break;
            case R.id.rl_transfer_myself:
                // The own-account path looks up the logged-in user's member record with a progress
                // dialog, tagged REQUEST_SELF so the callback can recognise the reply.
                RequestParams params = new RequestParams();
                params.put("UserID", BaseApplication.getInstance().getUserInfo().getUserId());
                ApiClient.get("http://open.transferhub.example/api/member", params, new MemberInfoCallback(context, true), REQUEST_SELF);
                break;
            case R.id.rl_transfer_other:
                // No lookup is needed here; the detail screen reads extra "0" as its mode and asks
                // for the account name itself.
                openActivity(TransferAccountsDetailActivity.class, "0", REQUEST_OTHER);
                break;
        }
    }

    private class MemberInfoCallback extends BaseResponseHandler {

        public MemberInfoCallback(Context context, boolean showProgress) {
            super(context, showProgress);
        }

        @Override
        protected void handleResponse(String response) {
            // The reply is handled only when it carries the REQUEST_SELF tag given with the
            // request.
            if (getTag2() == REQUEST_SELF) {
                MemberInfo info = AndroidUtils.parseJsonObject(response, MemberInfo.class);
                // Only a record that parsed and has custom status 1 opens the detail screen; a
                // parse failure or any other status shows a retry toast.
                if (info != null && info.getCustomStatus() == 1) {
                    Intent intent = new Intent(TransferAccountsActivity.this.context, TransferAccountsDetailActivity.class);
                    intent.putExtra("0", REQUEST_SELF);
                    // PG.convertParcelable wraps the bean so the detail screen can read it back
                    // with getParcelableExtra("1").
                    intent.putExtra("1", PG.convertParcelable(info));
                    startActivity(intent);
                } else {
                    showToast("获取失败，请重试");
                }
            }
        }
    }
}
