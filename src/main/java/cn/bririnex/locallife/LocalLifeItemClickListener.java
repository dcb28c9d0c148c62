/*
 * Opens the seller detail screen for a tapped list row: the row's ResultEntity comes from the
 * adapter, and its ID goes to the fragment's openActivityWithString together with the key "0".
 */
package cn.bririnex.locallife;

import android.view.View;
import android.widget.AdapterView;

import cn.bririnex.beans.LocalLifeListBean;

class LocalLifeItemClickListener implements AdapterView.OnItemClickListener {

	final LocalLifeFragment fragment;

	LocalLifeItemClickListener(LocalLifeFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		LocalLifeListBean.ResultEntity entity = (LocalLifeListBean.ResultEntity) parent.getItemAtPosition(position);
		fragment.openActivityWithString(SellerDetailActivity.class, "0", entity.getID());
	}

}
