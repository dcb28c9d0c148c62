/*
 * Forwards an item tap on the album list to ChooseImagesDirActivity.onItemClick, passing only the
 * position; the view and id are ignored.
 */
package cn.bririnex.images;

import android.view.View;
import android.widget.AdapterView;

class DirItemClickListener implements AdapterView.OnItemClickListener {
  final ChooseImagesDirActivity$$ViewBinder binder;
  final ChooseImagesDirActivity activity;

  DirItemClickListener(ChooseImagesDirActivity$$ViewBinder binder, ChooseImagesDirActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    activity.onItemClick(position);
  }
}
