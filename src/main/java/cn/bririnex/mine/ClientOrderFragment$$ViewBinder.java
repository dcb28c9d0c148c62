/*
 * Binds ClientOrderFragment's ViewFlipper and XListView fields from its layout and sets a
 * ClientOrderClickListener on the retry icon; unbind clears the two fields so the fragment drops
 * those view references.
 */
package cn.bririnex.mine;

import android.view.View;
import android.widget.ViewFlipper;

import butterknife.ButterKnife;

import cn.bririnex.saohe.R;

import com.yyq.xlistview.XListView;

public class ClientOrderFragment$$ViewBinder<T extends ClientOrderFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent from the layout, naming the field in the quoted
    // text.
    view = finder.findRequiredView(source, R.id.vf_my_order, "field 'viewFlipper'");
    target.viewFlipper = finder.castView(view, R.id.vf_my_order, "field 'viewFlipper'");
    view = finder.findRequiredView(source, R.id.xlv_my_order_all, "field 'xlv'");
    target.xlv = finder.castView(view, R.id.xlv_my_order_all, "field 'xlv'");
    view = finder.findRequiredView(source, R.id.iv_retry, "method 'onClick'");
    view.setOnClickListener(new ClientOrderClickListener(this,target));
  }

  @Override public void unbind(T target) {
    target.viewFlipper = null;
    target.xlv = null;
  }
}
