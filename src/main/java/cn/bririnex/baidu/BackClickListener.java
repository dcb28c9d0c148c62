/*
 * Relays a debounced click to BaiduMapActivity.onClick. The view binder attaches it to the
 * ll_top_left view, and a click there finishes the activity.
 */
package cn.bririnex.baidu;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class BackClickListener extends DebouncingOnClickListener {
  final BaiduMapActivity$$ViewBinder binder;

  final BaiduMapActivity target;

  BackClickListener(BaiduMapActivity$$ViewBinder binder, BaiduMapActivity target)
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
