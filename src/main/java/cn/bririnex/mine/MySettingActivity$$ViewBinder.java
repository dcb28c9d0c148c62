/*
 * Looks up the settings screen's title and two version text views by id, casts each to its field
 * type, and clears them again on unbind.
 */
package cn.bririnex.mine;

import android.view.View;

import butterknife.ButterKnife;

import cn.bririnex.saohe.R;

public class MySettingActivity$$ViewBinder<T extends MySettingActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_center, "field 'tvCenter'");
    target.tvCenter = finder.castView(view, R.id.tv_center, "field 'tvCenter'");
    // Each id must be present in the source layout, or binding fails naming the quoted field.
    view = finder.findRequiredView(source, R.id.tv_version_new, "field 'tvVersionNew'");
    target.tvVersionNew = finder.castView(view, R.id.tv_version_new, "field 'tvVersionNew'");
    view = finder.findRequiredView(source, R.id.tv_version_number, "field 'tvVersionNumber'");
    target.tvVersionNumber = finder.castView(view, R.id.tv_version_number, "field 'tvVersionNumber'");
  }

  @Override public void unbind(T target) {
    target.tvCenter = null;
    target.tvVersionNew = null;
    target.tvVersionNumber = null;
  }
}
