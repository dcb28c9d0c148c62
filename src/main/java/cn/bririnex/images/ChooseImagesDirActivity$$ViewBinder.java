/*
 * Binds the album-list screen's title view and list view into their fields, failing with the
 * quoted description if either is missing. It also attaches a DirItemClickListener so list taps
 * reach the activity's onItemClick with the tapped position. unbind nulls both fields.
 */
package cn.bririnex.images;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.ButterKnife;

import cn.bririnex.saohe.R;
import cn.bririnex.utils.CustomWTextView;

public class ChooseImagesDirActivity$$ViewBinder<T extends ChooseImagesDirActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_center, "field 'tvCenter'");
    target.tvCenter = finder.castView(view, R.id.tv_center, "field 'tvCenter'");
    view = finder.findRequiredView(source, R.id.lv_images_dir, "field 'lvImagesDir' and method 'onItemClick'");
    target.lvImagesDir = finder.castView(view, R.id.lv_images_dir, "field 'lvImagesDir'");
    ((AdapterView<?>) view).setOnItemClickListener(new DirItemClickListener(this, target));
  }

  @Override public void unbind(T target) {
    target.tvCenter = null;
    target.lvImagesDir = null;
  }
}
