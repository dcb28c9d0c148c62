/*
 * Fills a grid cell holder's three fields from a cell view: the container rlPic, the thumbnail iv
 * and the selection mark check. Each is found by id and cast to its declared type, and a missing
 * view is reported with the quoted description. The holder's constructor triggers this binding,
 * and unbind clears the three fields.
 */
package cn.bririnex.images;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import cn.bririnex.saohe.R;

public class ChooseImagesActivity$ChooseImagesAdapter$ViewHolder$$ViewBinder<T extends ChooseImagesActivity.ChooseImagesAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rl_pic, "field 'rlPic'");
    target.rlPic = finder.castView(view, R.id.rl_pic, "field 'rlPic'");
    view = finder.findRequiredView(source, R.id.iv, "field 'iv'");
    target.iv = finder.castView(view, R.id.iv, "field 'iv'");
    view = finder.findRequiredView(source, R.id.check, "field 'check'");
    target.check = finder.castView(view, R.id.check, "field 'check'");
  }

  @Override public void unbind(T target) {
    target.rlPic = null;
    target.iv = null;
    target.check = null;
  }
}
