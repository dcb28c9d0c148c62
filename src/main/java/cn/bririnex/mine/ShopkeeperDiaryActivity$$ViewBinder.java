/*
 * Fills the five view fields of ShopkeeperDiaryActivity and clears them in unbind. These include
 * the XListView and the ViewFlipper that the activity switches between its list and empty states.
 */
package cn.bririnex.mine;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import butterknife.ButterKnife;

import cn.bririnex.saohe.R;
import cn.bririnex.utils.CustomWTextView;

import com.yyq.xlistview.XListView;

/**
 * 生成绑定类（生成工具类设置属性值(绑定的视图)）
 */
public class ShopkeeperDiaryActivity$$ViewBinder<T extends ShopkeeperDiaryActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup is required, so the layout must contain all five ids. tvCenter is cast to
   * CustomWTextView because that is the field's declared type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_center, "field 'tvCenter'");
    target.tvCenter = finder.castView(view, R.id.tv_center, "field 'tvCenter'");
    view = finder.findRequiredView(source, R.id.tv_top_right, "field 'tvTopRight'");
    target.tvTopRight = finder.castView(view, R.id.tv_top_right, "field 'tvTopRight'");
    view = finder.findRequiredView(source, R.id.rl_top_right, "field 'rlTopRight'");
    target.rlTopRight = finder.castView(view, R.id.rl_top_right, "field 'rlTopRight'");
    view = finder.findRequiredView(source, R.id.xlv_common_xlistview, "field 'xlvCommonXlistview'");
    target.xlvCommonXlistview = finder.castView(view, R.id.xlv_common_xlistview, "field 'xlvCommonXlistview'");
    view = finder.findRequiredView(source, R.id.vf_shopkeeper_diary, "field 'vfShopkeeperDiary'");
    target.vfShopkeeperDiary = finder.castView(view, R.id.vf_shopkeeper_diary, "field 'vfShopkeeperDiary'");
  }

  /**
   * Nulls the same five fields that bind set, dropping the references to the views.
   */
  @Override public void unbind(T target) {
    target.tvCenter = null;
    target.tvTopRight = null;
    target.rlTopRight = null;
    target.xlvCommonXlistview = null;
    target.vfShopkeeperDiary = null;
  }
}
