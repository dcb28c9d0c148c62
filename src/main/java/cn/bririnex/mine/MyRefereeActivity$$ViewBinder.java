/*
 * Looks up the activity's three annotated views by id and casts each to its field type; unbind
 * clears the same fields.
 */
package cn.bririnex.mine;

import android.view.View;

import butterknife.ButterKnife;

import cn.bririnex.saohe.R;

public class MyRefereeActivity$$ViewBinder<T extends MyRefereeActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field name in its message when the id is missing, so
    // the activity layout must contain all three ids.
    view = finder.findRequiredView(source, R.id.tv_center, "field 'tvCenter'");
    target.tvCenter = finder.castView(view, R.id.tv_center, "field 'tvCenter'");
    view = finder.findRequiredView(source, R.id.xlv_common_xlistview, "field 'xlvCommonXlistview'");
    target.xlvCommonXlistview = finder.castView(view, R.id.xlv_common_xlistview, "field 'xlvCommonXlistview'");
    view = finder.findRequiredView(source, R.id.vf_my_team, "field 'vfMyTeam'");
    target.vfMyTeam = finder.castView(view, R.id.vf_my_team, "field 'vfMyTeam'");
  }

  @Override public void unbind(T target) {
    target.tvCenter = null;
    target.xlvCommonXlistview = null;
    target.vfMyTeam = null;
  }
}
