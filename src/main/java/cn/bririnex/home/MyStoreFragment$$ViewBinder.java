/*
 * Wires the store fragment's inflated layout into its fields and its click handler. bind looks up
 * each required view by id, then casts and stores the list and the flipper. It also routes five
 * clickable views to the single onClick, which tells them apart by view id. unbind clears only the
 * two fields, since the listeners live on the views themselves.
 */
package cn.bririnex.home;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.bririnex.saohe.R;

public class MyStoreFragment$$ViewBinder<T extends cn.bririnex.home.MyStoreFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted description goes into the error raised when the id is absent from the layout, so
    // a missing view fails at bind time rather than later as a null.
    view = finder.findRequiredView(source, R.id.lv_my_store, "field 'lvMyStore'");
    target.lvMyStore = finder.castView(view, R.id.lv_my_store, "field 'lvMyStore'");
    view = finder.findRequiredView(source, R.id.vf_my_store, "field 'vfMyStore'");
    target.vfMyStore = finder.castView(view, R.id.vf_my_store, "field 'vfMyStore'");
    view = finder.findRequiredView(source, R.id.iv_action_up, "method 'onClick'");
    // Each listener debounces, so a rapid second tap is dropped until the first click has been
    // handled; all five forward to the same target method.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View v
        ) {
          target.onClick(v);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_go_cloud_library, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View v
        ) {
          target.onClick(v);
        }
      });
    view = finder.findRequiredView(source, R.id.fl_sao_yi_sao, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View v
        ) {
          target.onClick(v);
        }
      });
    view = finder.findRequiredView(source, R.id.fl_msg, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View v
        ) {
          target.onClick(v);
        }
      });
    view = finder.findRequiredView(source, R.id.ll_search_target, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View v
        ) {
          target.onClick(v);
        }
      });
  }

  /**
   * Reached through ButterKnife.unbind in onDestroyView; afterwards the fragment's view fields are
   * null, which is why the response handler checks them.
   */
  @Override public void unbind(T target) {
    target.lvMyStore = null;
    target.vfMyStore = null;
  }
}
