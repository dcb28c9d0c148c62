/*
 * Binds the three views of one picture grid cell to a PicAdapter ViewHolder: the square container,
 * the delete icon and the picture. bind fails with the quoted description when an id is missing
 * from the cell layout, and unbind nulls all three.
 */
package cn.bririnex.mine;

import android.view.View;

import butterknife.ButterKnife;

import cn.bririnex.saohe.R;

public class NewShopkeeperDiaryActivity$PicAdapter$ViewHolder$$ViewBinder<T extends NewShopkeeperDiaryActivity.PicAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rl_pic, "field 'rlPic'");
    target.rlPic = finder.castView(view, R.id.rl_pic, "field 'rlPic'");
    view = finder.findRequiredView(source, R.id.iv_pic_delete, "field 'ivPicDelete'");
    target.ivPicDelete = finder.castView(view, R.id.iv_pic_delete, "field 'ivPicDelete'");
    view = finder.findRequiredView(source, R.id.iv_pic, "field 'ivPic'");
    target.ivPic = finder.castView(view, R.id.iv_pic, "field 'ivPic'");
  }

  @Override public void unbind(T target) {
    target.rlPic = null;
    target.ivPicDelete = null;
    target.ivPic = null;
  }
}
