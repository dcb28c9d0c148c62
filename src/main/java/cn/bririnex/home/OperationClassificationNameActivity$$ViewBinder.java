/*
 * Connects the activity's title text and edit box to their fields. bind looks up each required
 * view by id and casts it into the target, and unbind sets both fields back to null.
 */
package cn.bririnex.home;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.bririnex.saohe.R;

public class OperationClassificationNameActivity$$ViewBinder<T extends OperationClassificationNameActivity> implements ButterKnife.ViewBinder<T> {

  @Override 
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    // The quoted field description is what findRequiredView reports if the id is missing from the
    // source.
    view = finder.findRequiredView(source, R.id.tv_center, "field 'tvCenter'");
    target.tvCenter = finder.castView(view, R.id.tv_center, "field 'tvCenter'");
    view = finder.findRequiredView(source, R.id.et_store_info_edit, "field 'etStoreInfoEdit'");
    target.etStoreInfoEdit = finder.castView(view, R.id.et_store_info_edit, "field 'etStoreInfoEdit'");
  }

  @Override public void unbind(T target) {
    target.tvCenter = null;
    target.etStoreInfoEdit = null;
  }
}
