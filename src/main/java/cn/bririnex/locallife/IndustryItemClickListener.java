/*
 * Turns a tap on an industry category in LocalLifeFragment into a seller search. The fragment's
 * shared searchParams get the category's parent id and name, then the current city and
 * coordinates. The category seller list then opens with them as extra "0".
 */
package cn.bririnex.locallife;

import android.view.View;
import android.widget.AdapterView;

import cn.bririnex.beans.IndustryCategoryBean;

class IndustryItemClickListener implements AdapterView.OnItemClickListener {
  final LocalLifeFragment fragment;

  IndustryItemClickListener(final LocalLifeFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onItemClick(final AdapterView<?> parent, final View view,
                          final int position, final long id) {
    IndustryCategoryBean.ResultEntity category = (IndustryCategoryBean.ResultEntity) parent
        .getItemAtPosition(position);
    fragment.searchParams.setBigIndustryId(category.getParent().getID());
    fragment.searchParams.setIndustryName(category.getParent().getName());
    // Without a location only a toast is shown, though the industry fields written above stay in
    // searchParams.
    if (fragment.currentLocation != null) {
      fragment.searchParams.setCityname(fragment.currentLocation.getCity());
      fragment.searchParams.setLatitude(fragment.currentLocation.getLatitude());
      fragment.searchParams.setLongitude(fragment.currentLocation.getLongitude());
      fragment.openActivityWithSerializable(ClassSellerListActivity.class, "0", fragment.searchParams);
    } else {
      fragment.showShortToast("定位不准确，清点击定位进行地理定位");
    }
  }
}
