/*
 * Connects a PersonalEarningsDetailedListActivity to its layout. bind fetches the list, the view
 * flipper and the title by id into the target's fields, and attaches a separate listener object to
 * the retry icon and to the back area. unbind clears only the three fields. Every lookup is
 * required, so a layout missing any of the five ids stops binding with an exception.
 */
package cn.bririnex.mine.wallet;

import android.view.View;

import butterknife.ButterKnife;

import cn.bririnex.saohe.R;

public class PersonalEarningsDetailedListActivity$$ViewBinder<T extends PersonalEarningsDetailedListActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.xlv_earnings_detailed_list, "field 'xlvEarningsDetailedList'");
    target.xlvEarningsDetailedList = finder.castView(view, R.id.xlv_earnings_detailed_list, "field 'xlvEarningsDetailedList'");
    view = finder.findRequiredView(source, R.id.vf_earnings_detailed_list, "field 'vfEarningsDetailedList'");
    target.vfEarningsDetailedList = finder.castView(view, R.id.vf_earnings_detailed_list, "field 'vfEarningsDetailedList'");
    view = finder.findRequiredView(source, R.id.tv_center, "field 'tvCenter'");
    target.tvCenter = finder.castView(view, R.id.tv_center, "field 'tvCenter'");
    // Although both ids are described as going to onClick, each gets its own listener instance.
    view = finder.findRequiredView(source, R.id.iv_retry, "method 'onClick'");
    view.setOnClickListener(
      new PersonalEarningsClickListener(this, target)
      );
    view = finder.findRequiredView(source, R.id.ll_top_left, "method 'onClick'");
    view.setOnClickListener(
      new PersonalEarningsDetailClickListener(this, target)
      );
  }

  /**
   * The two click listeners set in bind remain on their views after these fields are cleared.
   */
  @Override public void unbind(T target) {
    target.xlvEarningsDetailedList = null;
    target.vfEarningsDetailedList = null;
    target.tvCenter = null;
  }
}
