/*
 * Connects the earnings list fragment to its layout: bind looks up the list and the view flipper
 * by id and stores them in the fragment's fields, then gives the retry icon a debounced listener
 * that calls the fragment's onClick. unbind clears both fields but leaves the retry listener
 * attached.
 */
package cn.bririnex.mine.wallet;

import android.view.View;
import android.widget.ViewFlipper;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.bririnex.saohe.R;

import com.yyq.xlistview.XListView;

public class EarningsDetailedListFragment$$ViewBinder<T extends EarningsDetailedListFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.xlvEarningsDetailedList = finder.castView((View) finder.findRequiredView(source, R.id.xlv_earnings_detailed_list, "field 'xlvEarningsDetailedList'"), R.id.xlv_earnings_detailed_list, "field 'xlvEarningsDetailedList'");
    target.vfEarningsDetailedList = finder.castView((View) finder.findRequiredView(source, R.id.vf_earnings_detailed_list, "field 'vfEarningsDetailedList'"), R.id.vf_earnings_detailed_list, "field 'vfEarningsDetailedList'");
    View view;
    // The retry icon is looked up as required even though no field keeps it, so the layout must
    // contain it or bind fails.
    view = (View) finder.findRequiredView(source, R.id.iv_retry, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.xlvEarningsDetailedList = null;
    target.vfEarningsDetailedList = null;
  }
}
