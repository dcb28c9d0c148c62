package cn.bririnex.msg;

import android.os.Bundle;
import android.view.View;

import cn.bririnex.base.BaseActivity;
import cn.bririnex.saohe.R;

/**
 * 消息中心 (opened from the my-store tab's message button). No message service is known to the
 * app, so it shows the empty message list.
 */
public class MSGCenterActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.msg_center_activity);
    }

    public void onClick(View view) {
        if (view.getId() == R.id.ll_top_left) {
            finish();
        }
    }
}
