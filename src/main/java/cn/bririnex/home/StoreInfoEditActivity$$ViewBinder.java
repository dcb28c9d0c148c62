/*
 * Butter Knife binder for StoreInfoEditActivity. bind looks up three required views in source and
 * assigns them to tvCenter, etStoreInfoEdit and tvTextCount, and unbind sets those fields back to
 * null.
 */
package cn.bririnex.home;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.bririnex.saohe.R;

public class StoreInfoEditActivity$$ViewBinder<T extends cn.bririnex.home.StoreInfoEditActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails if the layout lacks this ID. The description names the field in that
    // failure message.
    view = finder.findRequiredView(source, R.id.tv_center, "field 'tvCenter'");
    // castView converts the found view to the field's type, TextView or EditText, before it is
    // assigned.
    target.tvCenter = finder.castView(view, R.id.tv_center, "field 'tvCenter'");
    view = finder.findRequiredView(source, R.id.et_store_info_edit, "field 'etStoreInfoEdit'");
    target.etStoreInfoEdit = finder.castView(view, R.id.et_store_info_edit, "field 'etStoreInfoEdit'");
    view = finder.findRequiredView(source, R.id.tv_text_count, "field 'tvTextCount'");
    target.tvTextCount = finder.castView(view, R.id.tv_text_count, "field 'tvTextCount'");
  }

  /**
   * Nulling the fields drops the activity's references to the views once it is unbound.
   */
  @Override public void unbind(T target) {
    target.tvCenter = null;
    target.etStoreInfoEdit = null;
    target.tvTextCount = null;
  }
}
