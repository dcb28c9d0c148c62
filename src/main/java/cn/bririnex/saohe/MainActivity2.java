/*
 * Screen that shows the activity_main layout and closes when the ll_top_left view is clicked. Its
 * initData is empty, and a nested handler parses server responses into BaseBean.
 */
package cn.bririnex.saohe;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import cn.bririnex.base.BaseActivity;
import cn.bririnex.beans.BaseBean;
import cn.bririnex.http.BaseResponseHandler;
import cn.bririnex.utils.AndroidUtils;

public class MainActivity2 extends BaseActivity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout is set before initData runs, so views are in place for it.
		super.setContentView(R.layout.activity_main);
		
		initData();
	}

	@Override
	protected void initData() {

	}

	/**
	 * Every view id other than ll_top_left is ignored.
	 */
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.ll_top_left:
			finish();
			break;
		default:
			break;
		}
	}

	/**
	 * Response handler that parses the raw response text into a BaseBean through AndroidUtils, and
	 * it passes needProgress straight to BaseResponseHandler.
	 */
	private class BaseBeanCallback extends BaseResponseHandler {

		public BaseBeanCallback(Context context, boolean needProgress) {
			super(context, needProgress);
		}

		@Override
		protected void handleResponse(String response) {
			BaseBean bean = AndroidUtils.parseJsonObject(response,
					BaseBean.class);
			if (bean == null) {

			} else {
				
			}
		}

	}
}
