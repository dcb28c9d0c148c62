/*
 * Binds the edit screen's title, remaining-count label and text box into the activity, and
 * attaches separate click listeners to the back button and the confirm button. unbind clears only
 * the three view fields.
 */
package cn.bririnex.mine;

import android.view.View;

import butterknife.ButterKnife;

import cn.bririnex.saohe.R;

public class TrueShopInfoEditActivity$$ViewBinder<T extends TrueShopInfoEditActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_center, "field 'tvCenter'");
    target.tvCenter = finder.castView(view, R.id.tv_center, "field 'tvCenter'");
    view = finder.findRequiredView(source, R.id.tv_text_count, "field 'tvTextCount'");
    target.tvTextCount = finder.castView(view, R.id.tv_text_count, "field 'tvTextCount'");
    view = finder.findRequiredView(source, R.id.et_info_edit, "field 'etInfoEdit'");
    target.etInfoEdit = finder.castView(view, R.id.et_info_edit, "field 'etInfoEdit'");
    // Both buttons are found only to attach listeners, reusing the local view variable. No field
    // keeps them, so unbind leaves them alone.
    view = finder.findRequiredView(source, R.id.ll_top_left, "method 'onClick'");
    view.setOnClickListener(new TrueShopBackListener(this, target));
    view = finder.findRequiredView(source, R.id.tv_confirm, "method 'onClick'");
    view.setOnClickListener(new TrueShopConfirmListener(this, target));
  }

  @Override
  public void unbind(T target) {
    target.tvCenter = null;
    target.tvTextCount = null;
    target.etInfoEdit = null;
  }
}
