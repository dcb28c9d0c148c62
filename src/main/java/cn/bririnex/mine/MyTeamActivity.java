/*
 * Shows the signed-in user's team: one GET request with the user's id fills a ViewFlipper whose
 * first child shows while a request is in flight, whose second child shows the result and whose
 * third child shows failure. MyTeamHandler parses the response into MyTeam and picks the referee
 * name, referee image and recommend count to show. onClick ties the screen together: retry goes
 * back to the first child and requests again, and the referee row opens MyRefereeActivity unless
 * it was disabled because the count was zero.
 */
package cn.bririnex.mine;

import cz.msebera.android.httpclient.Header;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import butterknife.Bind;

import cn.bririnex.base.BaseActivity;
import cn.bririnex.base.BaseApplication;
import cn.bririnex.beans.MyTeam;
import cn.bririnex.http.ApiClient;
import cn.bririnex.http.BaseResponseHandler;
import cn.bririnex.saohe.R;
import cn.bririnex.utils.AndroidUtils;
import cn.bririnex.utils.CustomHWImageView;
import cn.bririnex.utils.CustomWTextView;

import com.loopj.android.http.RequestParams;

public class MyTeamActivity extends BaseActivity {
    @Bind(R.id.tv_center) CustomWTextView tvCenter;
    @Bind(R.id.vf_my_team) ViewFlipper vfMyTeam;
    @Bind(R.id.iv_referee) CustomHWImageView ivReferee;
    @Bind(R.id.tv_referee) TextView tvReferee;
    @Bind(R.id.ll_my_referee) LinearLayout llMyReferee;
    @Bind(R.id.tv_my_referee) TextView tvMyReferee;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.my_team_activity);
        // initViews is called only after setContentView, because it writes to bound views.
        initViews();
    }

    @Override
    protected void initViews() {
        tvCenter.setText(R.string.my_team);

        loadMyTeam();
    }

    private void loadMyTeam() {
        // The user id comes from the application's stored user info, and the second constructor
        // argument turns off the handler's loading dialog, since the flipper already shows
        // progress.
        ApiClient.get("http://api.service.example/api/MemberDistributionRelationMyGroup", new RequestParams("UserID", BaseApplication.getInstance().getUserInfo().getUserId()), new MyTeamHandler(this, false));
    }

    /**
     * Inner class, so its callbacks can write straight to the activity's bound views.
     */
    private class MyTeamHandler extends BaseResponseHandler {
        public MyTeamHandler(Context context, boolean showDialog) {
            super(context, showDialog);
        }

        @Override
        public void onFailure(int statusCode, Header[] headers, byte[] errorResponse, Throwable e) {
            super.onFailure(statusCode, headers, errorResponse, e);
            // A failed request shows the third child, from which the retry button in onClick can
            // reload.
            vfMyTeam.setDisplayedChild(2);
        }

        @Override
        protected void handleResponse(final String response) {
            final MyTeam myTeam = AndroidUtils.parseJsonObject(response, MyTeam.class);
            // A response that does not parse to MyTeam is handled like a network failure and shows
            // the third child.
            if (myTeam != null) {
                vfMyTeam.setDisplayedChild(1);

                // Only when the custom status is 1 are the top-level name and image used, and each
                // one falls back to the default text or logo when it is empty; for any other
                // status both defaults are shown.
                if (myTeam.getCustomStatus() == 1) {
                    if (TextUtils.isEmpty(myTeam.getTopLevelName())) {
                        tvReferee.setText("云帆商盟");
                    } else {
                        tvReferee.setText(myTeam.getTopLevelName());
                    }
                    if (TextUtils.isEmpty(myTeam.getTopLevelImgUrl())) {
                        ivReferee.setBackgroundResource(R.mipmap.zhonggaolian_logo);
                    } else {
                        BaseApplication.getInstance().getImageLoader().displayImage(myTeam.getTopLevelImgUrl(), ivReferee);
                    }

                    // The count is inserted as a string into the number_of_people format, so a
                    // count of 5 fills its placeholder with "5".
                    tvMyReferee.setText(getString(R.string.number_of_people, String.valueOf(myTeam.getRecommendCount())));

                    // With no recommended members the row is disabled, so the ll_my_referee case
                    // in onClick never opens an empty list.
                    if (myTeam.getRecommendCount() == 0) {
                        llMyReferee.setClickable(false);
                        llMyReferee.setEnabled(false);
                    }
                } else {
                    tvReferee.setText("云帆商盟");
                    ivReferee.setBackgroundResource(R.mipmap.zhonggaolian_logo);
                    tvMyReferee.setText(getString(R.string.number_of_people, String.valueOf(myTeam.getRecommendCount())));

                    if (myTeam.getRecommendCount() == 0) {
                        llMyReferee.setClickable(false);
                        llMyReferee.setEnabled(false);
                    }
                }
            } else {
                vfMyTeam.setDisplayedChild(2);
            }
        }
    }

    /**
     * Bound to view ids in the layouts; an id not listed here does nothing.
     */
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_retry:
                // Shows the first child again before reloading, so the result or error page is
                // replaced while the request runs.
                vfMyTeam.setDisplayedChild(0);
                loadMyTeam();
                break;
            case R.id.ll_top_left:
                finish();
                break;
            case R.id.ll_my_referee:
                openActivity(MyRefereeActivity.class);
                break;
        }
    }
}
