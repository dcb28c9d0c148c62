/*
 * Routes debounced clicks from bound views to SellerDetailActivity.onClick, passing the same view
 * so the activity can branch on its ID.
 */
package cn.bririnex.locallife;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SellerDetailClickListener extends DebouncingOnClickListener {

	final SellerDetailActivity$$ViewBinder binder;
	final SellerDetailActivity activity;

	SellerDetailClickListener(SellerDetailActivity$$ViewBinder binder, SellerDetailActivity activity) {
		this.binder = binder;
		this.activity = activity;
	}

	@Override
	public void doClick(View view) {
		activity.onClick(view);
	}

}
