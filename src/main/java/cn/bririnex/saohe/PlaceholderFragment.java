/*
 * Fragment with no view and empty setup hooks, although onActivityCreated still calls initData and
 * then initViews, in that order.
 */
package cn.bririnex.saohe;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.bririnex.base.BaseFragment;

/**
 * A placeholder fragment without a content view.
 */
public class PlaceholderFragment extends BaseFragment {
	private View rootView = null;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		// rootView is never assigned, so this returns null and the fragment draws nothing.
		return rootView;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		
		initData();
		initViews();
	}

	@Override
	protected void initData() {

	}

	@Override
	protected void initViews() {

	}
}
