/*
 * Passes each click that gets through ButterKnife's debouncing on to
 * OfflineShopPayStatusActivity.onClick with the clicked view, so the activity's switch decides
 * what the tap does.
 */
package cn.bririnex.locallife;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class OfflineShopPayStatusClickListener extends DebouncingOnClickListener {

	final OfflineShopPayStatusActivity$$ViewBinder binder;
	final OfflineShopPayStatusActivity activity;

	OfflineShopPayStatusClickListener(OfflineShopPayStatusActivity$$ViewBinder binder, OfflineShopPayStatusActivity activity) {
		this.binder = binder;
		this.activity = activity;
	}

	@Override
	public void doClick(View view) {
		activity.onClick(view);
	}

}
