/*
 * Binds the view flipper and the XListView by id into the fragment's fields, and sets a
 * MyOrderFragmentRetryClickListener built from this binder and the target on the retry image;
 * unbind nulls the two fields but leaves that click listener on the view.
 */
package cn.bririnex.home;

import android.view.View;
import android.widget.ViewFlipper;

import butterknife.ButterKnife;

import cn.bririnex.saohe.R;

import com.yyq.xlistview.XListView;

public class MyOrderFragment$$ViewBinder<T extends MyOrderFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.vf_my_order, "field 'viewFlipper'");
    target.viewFlipper = finder.castView(view, R.id.vf_my_order, "field 'viewFlipper'");
    view = finder.findRequiredView(source, R.id.xlv_my_order_all, "field 'xlv'");
    target.xlv = finder.castView(view, R.id.xlv_my_order_all, "field 'xlv'");
    view = finder.findRequiredView(source, R.id.iv_retry, "method 'onClick'");
    view.setOnClickListener(new MyOrderFragmentRetryClickListener(this, target));
  }

  @Override
  public void unbind(T target) {
    target.viewFlipper = null;
    target.xlv = null;
  }
}
