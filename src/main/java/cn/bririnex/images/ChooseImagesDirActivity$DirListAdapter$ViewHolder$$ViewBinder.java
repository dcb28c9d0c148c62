/*
 * Fills an album row holder's three fields from a row view: the cover image iv, the name text and
 * the path text. Each is looked up by id and cast to its field type, and a missing view is
 * reported with the quoted description. The holder's constructor triggers the binding, and unbind
 * clears the fields.
 */
package cn.bririnex.images;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.bririnex.saohe.R;

public class ChooseImagesDirActivity$DirListAdapter$ViewHolder$$ViewBinder<T extends ChooseImagesDirActivity.DirListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv, "field 'iv'");
    target.iv = finder.castView(view, R.id.iv, "field 'iv'");
    view = finder.findRequiredView(source, R.id.name, "field 'name'");
    target.name = finder.castView(view, R.id.name, "field 'name'");
    view = finder.findRequiredView(source, R.id.path, "field 'path'");
    target.path = finder.castView(view, R.id.path, "field 'path'");
  }

  @Override public void unbind(T target) {
    target.iv = null;
    target.name = null;
    target.path = null;
  }
}
