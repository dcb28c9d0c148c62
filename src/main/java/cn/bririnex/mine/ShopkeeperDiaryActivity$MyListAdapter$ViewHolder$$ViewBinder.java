/*
 * Fills the seven view fields of one diary row holder from its item view and clears them in
 * unbind. The holder's constructor passes the row view as source, so each lookup searches only
 * that row.
 */
package cn.bririnex.mine;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.bririnex.saohe.R;
import cn.bririnex.utils.CustomHWImageView;

/**
 * 生成绑定类（生成工具类设置属性值(绑定的视图)）
 */
public class ShopkeeperDiaryActivity$MyListAdapter$ViewHolder$$ViewBinder<T extends ShopkeeperDiaryActivity.MyListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each required lookup fails if the row layout lacks the id. The three ll_ containers found last
   * are the preview, share and delete targets that getView tags with the row position.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
    view = finder.findRequiredView(source, R.id.tv_praise, "field 'tvPraise'");
    target.tvPraise = finder.castView(view, R.id.tv_praise, "field 'tvPraise'");
    view = finder.findRequiredView(source, R.id.iv_img, "field 'ivImg'");
    target.ivImg = finder.castView(view, R.id.iv_img, "field 'ivImg'");
    view = finder.findRequiredView(source, R.id.ll_preview, "field 'llPreview'");
    target.llPreview = finder.castView(view, R.id.ll_preview, "field 'llPreview'");
    view = finder.findRequiredView(source, R.id.ll_share, "field 'llShare'");
    target.llShare = finder.castView(view, R.id.ll_share, "field 'llShare'");
    view = finder.findRequiredView(source, R.id.ll_delete, "field 'llDelete'");
    target.llDelete = finder.castView(view, R.id.ll_delete, "field 'llDelete'");
  }

  /**
   * Clears the seven fields that bind set, in the same order.
   */
  @Override public void unbind(T target) {
    target.tvName = null;
    target.tvTime = null;
    target.tvPraise = null;
    target.ivImg = null;
    target.llPreview = null;
    target.llShare = null;
    target.llDelete = null;
  }
}
