/*
 * Binds LetterOfAuthorizationActivity's flipper, title, top-right icon and its container, and the
 * certificate image view by id, and clears those five references on unbind. No click listeners are
 * attached here.
 */
package cn.bririnex.mine;

import android.view.View;

import butterknife.ButterKnife;

import cn.bririnex.saohe.R;

public class LetterOfAuthorizationActivity$$ViewBinder<T extends cn.bririnex.mine.LetterOfAuthorizationActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup throws if the id is missing from the layout, and each cast throws if the view
    // does not match the field's declared type, naming the field from the quoted text.
    view = finder.findRequiredView(source, R.id.vf_letter_of_authorization, "field 'vfLetterOfAuthorization'");
    target.vfLetterOfAuthorization = finder.castView(view, R.id.vf_letter_of_authorization, "field 'vfLetterOfAuthorization'");
    view = finder.findRequiredView(source, R.id.tv_center, "field 'tvCenter'");
    target.tvCenter = finder.castView(view, R.id.tv_center, "field 'tvCenter'");
    view = finder.findRequiredView(source, R.id.iv_top_right, "field 'ivTopRight'");
    target.ivTopRight = finder.castView(view, R.id.iv_top_right, "field 'ivTopRight'");
    view = finder.findRequiredView(source, R.id.rl_top_right, "field 'rlTopRight'");
    target.rlTopRight = finder.castView(view, R.id.rl_top_right, "field 'rlTopRight'");
    view = finder.findRequiredView(source, R.id.iv_letter_of_authorization, "field 'ivLetterOfAuthorization'");
    target.ivLetterOfAuthorization = finder.castView(view, R.id.iv_letter_of_authorization, "field 'ivLetterOfAuthorization'");
  }

  /**
   * Nulling the fields lets the activity drop its view references once unbound.
   */
  @Override public void unbind(T target) {
    target.vfLetterOfAuthorization = null;
    target.tvCenter = null;
    target.ivTopRight = null;
    target.rlTopRight = null;
    target.ivLetterOfAuthorization = null;
  }
}
