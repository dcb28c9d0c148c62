/*
 * Expects each row of the list it serves to be a picture URL string and asks SellerDetailActivity
 * to show that URL in its store picture dialog.
 */
package cn.bririnex.locallife;

import android.view.View;
import android.widget.AdapterView;

class SellerDetailItemClickListener implements AdapterView.OnItemClickListener {

	final SellerDetailActivity activity;

	SellerDetailItemClickListener(SellerDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		String url = (String) parent.getItemAtPosition(position);
		activity.showStorePicDialog(url);
	}

}
