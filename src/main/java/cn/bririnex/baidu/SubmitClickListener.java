package cn.bririnex.baidu;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Relays a debounced click on the submit view to BaiduMapActivity.onClick, where the mode decides
 * between returning the address and starting navigation.
 */
class SubmitClickListener extends DebouncingOnClickListener {
  final BaiduMapActivity$$ViewBinder binder;

  final BaiduMapActivity target;

  SubmitClickListener(BaiduMapActivity$$ViewBinder binder, BaiduMapActivity target)
  {
    this.binder = binder;
    this.target = target;
  }

  @Override
  public void doClick(View view)
  {
    this.target.onClick(view);
  }
}
