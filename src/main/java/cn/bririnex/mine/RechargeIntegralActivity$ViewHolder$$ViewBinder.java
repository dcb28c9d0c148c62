/*
 * Binds the five views of one tier cell in the recharge grid into a
 * RechargeIntegralActivity.ViewHolder, and unbind clears them again.
 */
package cn.bririnex.mine;

import android.view.View;

import butterknife.ButterKnife;

import cn.bririnex.saohe.R;

public class RechargeIntegralActivity$ViewHolder$$ViewBinder<T extends RechargeIntegralActivity.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Reached through ButterKnife.bind in the ViewHolder constructor, once per newly inflated tier
   * cell; the filled holder is then kept as that cell's tag.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_money, "field 'tvMoney'");
    target.tvMoney = finder.castView(view, R.id.tv_money, "field 'tvMoney'");
    view = finder.findRequiredView(source, R.id.tv_integral, "field 'tvIntegral'");
    target.tvIntegral = finder.castView(view, R.id.tv_integral, "field 'tvIntegral'");
    view = finder.findRequiredView(source, R.id.ll_select_buy_integral, "field 'llSelectBuyIntegral'");
    target.llSelectBuyIntegral = finder.castView(view, R.id.ll_select_buy_integral, "field 'llSelectBuyIntegral'");
    view = finder.findRequiredView(source, R.id.integral_view_line, "field 'integralViewLine'");
    // integralViewLine is declared as a plain View, so the found view is stored without castView.
    target.integralViewLine = view;
    view = finder.findRequiredView(source, R.id.iv_check_pic, "field 'ivCheckPic'");
    target.ivCheckPic = finder.castView(view, R.id.iv_check_pic, "field 'ivCheckPic'");
  }

  @Override public void unbind(T target) {
    target.tvMoney = null;
    target.tvIntegral = null;
    target.llSelectBuyIntegral = null;
    target.integralViewLine = null;
    target.ivCheckPic = null;
  }
}
