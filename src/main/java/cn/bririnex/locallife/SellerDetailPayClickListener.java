/*
 * Sends debounced taps on one seller-detail view to the activity's shared onClick handler.
 */
package cn.bririnex.locallife;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Same debounced forwarding to SellerDetailActivity.onClick, bound to another view.
 */
class SellerDetailPayClickListener extends DebouncingOnClickListener {

	final SellerDetailActivity$$ViewBinder binder;
	final SellerDetailActivity activity;

	/**
	 * Both references are set once here and stay final for the listener's lifetime.
	 */
	SellerDetailPayClickListener(SellerDetailActivity$$ViewBinder binder, SellerDetailActivity activity) {
		this.binder = binder;
		this.activity = activity;
	}

	@Override
	public void doClick(View view) {
		activity.onClick(view);
	}

}
