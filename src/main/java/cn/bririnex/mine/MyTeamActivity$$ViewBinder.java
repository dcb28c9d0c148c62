/*
 * Connects the six view fields of MyTeamActivity to views in its layout. bind looks up each id in
 * source through the finder, which fails with the quoted field description when a required view is
 * missing, and then casts the view to the field's declared type. unbind sets the same six fields
 * back to null, so the activity keeps no view references once it has run.
 */
package cn.bririnex.mine;

import android.view.View;

import butterknife.ButterKnife;

import cn.bririnex.saohe.R;

public class MyTeamActivity$$ViewBinder<T extends MyTeamActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup reuses the local view variable, and each field is assigned right after its own
   * lookup, so a failing id stops binding at that field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_center, "field 'tvCenter'");
    target.tvCenter = finder.castView(view, R.id.tv_center, "field 'tvCenter'");
    view = finder.findRequiredView(source, R.id.vf_my_team, "field 'vfMyTeam'");
    target.vfMyTeam = finder.castView(view, R.id.vf_my_team, "field 'vfMyTeam'");
    view = finder.findRequiredView(source, R.id.iv_referee, "field 'ivReferee'");
    target.ivReferee = finder.castView(view, R.id.iv_referee, "field 'ivReferee'");
    view = finder.findRequiredView(source, R.id.tv_referee, "field 'tvReferee'");
    target.tvReferee = finder.castView(view, R.id.tv_referee, "field 'tvReferee'");
    view = finder.findRequiredView(source, R.id.ll_my_referee, "field 'llMyReferee'");
    target.llMyReferee = finder.castView(view, R.id.ll_my_referee, "field 'llMyReferee'");
    view = finder.findRequiredView(source, R.id.tv_my_referee, "field 'tvMyReferee'");
    target.tvMyReferee = finder.castView(view, R.id.tv_my_referee, "field 'tvMyReferee'");
  }

  @Override public void unbind(T target) {
    target.tvCenter = null;
    target.vfMyTeam = null;
    target.ivReferee = null;
    target.tvReferee = null;
    target.llMyReferee = null;
    target.tvMyReferee = null;
  }
}
