/*
 * Looks up the five views the screen's layout must contain and stores them in the bound fields of
 * ShopkeeperDiaryRelationCommodityActivity, then clears them again on unbind. ButterKnife passes
 * the activity as both target and source once its content view is set. findRequiredView fails with
 * the quoted field description if an id is missing, and castView converts each view to the field's
 * declared type.
 */
package cn.bririnex.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import butterknife.ButterKnife;

import cn.bririnex.saohe.R;

import com.yyq.xlistview.XListView;

public class ShopkeeperDiaryRelationCommodityActivity$$ViewBinder<T extends ShopkeeperDiaryRelationCommodityActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_center, "field 'tvCenter'");
    target.tvCenter = finder.castView(view, R.id.tv_center, "field 'tvCenter'");
    view = finder.findRequiredView(source, R.id.vf_commodity_manage, "field 'vfCommodityManage'");
    target.vfCommodityManage = finder.castView(view, R.id.vf_commodity_manage, "field 'vfCommodityManage'");
    view = finder.findRequiredView(source, R.id.lv_commodity_manage, "field 'lvCommodityManage'");
    target.lvCommodityManage = finder.castView(view, R.id.lv_commodity_manage, "field 'lvCommodityManage'");
    view = finder.findRequiredView(source, R.id.iv_top_right, "field 'ivTopRight'");
    target.ivTopRight = finder.castView(view, R.id.iv_top_right, "field 'ivTopRight'");
    view = finder.findRequiredView(source, R.id.rl_top_right, "field 'rlTopRight'");
    target.rlTopRight = finder.castView(view, R.id.rl_top_right, "field 'rlTopRight'");
  }

  /**
   * Nulls every field set in bind, so the activity no longer holds the views once it is unbound.
   */
  @Override public void unbind(T target) {
    target.tvCenter = null;
    target.vfCommodityManage = null;
    target.lvCommodityManage = null;
    target.ivTopRight = null;
    target.rlTopRight = null;
  }
}
