/*
 * Binds the map activity's views by resource id, attaches its two click listeners, and clears the
 * bound fields on unbind. bind looks up each required view, casts it to the field's type and
 * stores it on the target. The submit view gets both a field and a listener; the back view gets
 * only a listener. unbind nulls the six fields and leaves the listeners on the views.
 */
package cn.bririnex.baidu;

import android.view.View;

import butterknife.ButterKnife;

import cn.bririnex.saohe.R;

public class BaiduMapActivity$$ViewBinder<T extends cn.bririnex.baidu.BaiduMapActivity> implements ButterKnife.ViewBinder<T> {

  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the given description if the id is absent from the layout, so
    // every id used here must exist in the activity's layout.
    view = finder.findRequiredView(source, R.id.tv_center, "field 'tvCenter'");
    target.tvCenter = finder.castView(view, R.id.tv_center, "field 'tvCenter'");
    view = finder.findRequiredView(source, R.id.bd_map_view, "field 'bdMapView'");
    target.bdMapView = finder.castView(view, R.id.bd_map_view, "field 'bdMapView'");
    view = finder.findRequiredView(source, R.id.tv_top_right, "field 'tvTopRight'");
    target.tvTopRight = finder.castView(view, R.id.tv_top_right, "field 'tvTopRight'");
    view = finder.findRequiredView(source, R.id.rl_top_right, "field 'rlTopRight'");
    target.rlTopRight = finder.castView(view, R.id.rl_top_right, "field 'rlTopRight'");
    view = finder.findRequiredView(source, R.id.tv_location_show_address, "field 'tvLocationShowAddress'");
    target.tvLocationShowAddress = finder.castView(view, R.id.tv_location_show_address, "field 'tvLocationShowAddress'");
    view = finder.findRequiredView(source, R.id.tv_baidu_map_submit, "field 'tvBaiduMapSubmit' and method 'onClick'");
    target.tvBaiduMapSubmit = finder.castView(view, R.id.tv_baidu_map_submit, "field 'tvBaiduMapSubmit'");
    // Both listeners call the same onClick, which tells the two views apart by id.
    view.setOnClickListener(new SubmitClickListener(this, target));
    view = finder.findRequiredView(source, R.id.ll_top_left, "method 'onClick'");
    view.setOnClickListener(new BackClickListener(this, target));
  }

  @Override public void unbind(T target) {
    target.tvCenter = null;
    target.bdMapView = null;
    target.tvTopRight = null;
    target.rlTopRight = null;
    target.tvLocationShowAddress = null;
    target.tvBaiduMapSubmit = null;
  }
}
