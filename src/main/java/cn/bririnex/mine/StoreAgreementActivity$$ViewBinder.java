/*
 * Binds StoreAgreementActivity's title text, web view and pull-to-refresh layout by required id.
 * It also attaches a StoreAgreementClickListener, built from this binder and the activity, to the
 * top-left view, which the quoted description ties to onClick.
 */
package cn.bririnex.mine;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.webkit.WebView;

import butterknife.ButterKnife;

import cn.bririnex.saohe.R;
import cn.bririnex.utils.CustomWTextView;

public class StoreAgreementActivity$$ViewBinder<T extends StoreAgreementActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_center, "field 'tvCenter'");
    target.tvCenter = finder.castView(view, R.id.tv_center, "field 'tvCenter'");
    view = finder.findRequiredView(source, R.id.wv_store_agreement, "field 'wvStoreAgreement'");
    target.wvStoreAgreement = finder.castView(view, R.id.wv_store_agreement, "field 'wvStoreAgreement'");
    view = finder.findRequiredView(source, R.id.srl_pull_to_refresh, "field 'srlPullToRefresh'");
    target.srlPullToRefresh = finder.castView(view, R.id.srl_pull_to_refresh, "field 'srlPullToRefresh'");
    // The top-left view is looked up only to receive the listener and is not stored in a field.
    view = finder.findRequiredView(source, R.id.ll_top_left, "method 'onClick'");
    view.setOnClickListener(
      new StoreAgreementClickListener(this,
        target));
  }

  /**
   * Clears only the three view fields assigned in bind.
   */
  @Override public void unbind(T target) {
    target.tvCenter = null;
    target.wvStoreAgreement = null;
    target.srlPullToRefresh = null;
  }
}
