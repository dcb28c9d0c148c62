/*
 * Handles a tap in the city list. It strips Latin letters from the tapped label and finds the city
 * in the activity's list with exactly that name. It then returns that city as extra "0" with
 * result code 1 and finishes the activity.
 */
package cn.bririnex.locallife;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import cn.bririnex.beans.IndexCityBean;

class CityItemClickListener implements AdapterView.OnItemClickListener {
  final CityListActivity activity;

  CityItemClickListener(final CityListActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onItemClick(final AdapterView<?> parent,
                          final View view, final int position, final long id) {
    String cityName = (String) parent.getItemAtPosition(position);
    cityName = cityName.replaceAll("[A-Za-z]", "");
    // 根据城市名称查找城市
    IndexCityBean.DataEntity targetCity = null;
    if (activity.cities != null) {
      // The loop has no break, so with duplicate names the last match wins; no match leaves the
      // activity open.
      for (IndexCityBean.DataEntity city : activity.cities) {
        if (city.getName().equals(cityName)) {
          targetCity = city;
        }
      }
    }
    if (targetCity != null) {
      Intent data = activity.getIntent();
      if (data == null) {
        data = new Intent();
      }
      data.putExtra("0", targetCity);
      activity.setResult(1, data);
      activity.finish();
    }
  }
}
