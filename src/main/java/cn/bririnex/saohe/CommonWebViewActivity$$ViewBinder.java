/*
 * Binds the web screen's pull-to-refresh container, web view and title text by id into the
 * activity's fields, and nulls all three on unbind. Every lookup is required, so the layout must
 * contain each id.
 */
package cn.bririnex.saohe;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.ButterKnife;

public class CommonWebViewActivity$$ViewBinder<T extends CommonWebViewActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.srl_pull_to_refresh, "field 'srl'");
    target.srl = finder.castView(view, R.id.srl_pull_to_refresh, "field 'srl'");
    view = finder.findRequiredView(source, R.id.wv_common, "field 'wv'");
    target.wv = finder.castView(view, R.id.wv_common, "field 'wv'");
    view = finder.findRequiredView(source, R.id.tv_center, "field 'tvCenter'");
    target.tvCenter = finder.castView(view, R.id.tv_center, "field 'tvCenter'");
  }

  /**
   * Clears the three references the activity holds to its views.
   */
  @Override public void unbind(T target) {
    target.srl = null;
    target.wv = null;
    target.tvCenter = null;
  }
}
