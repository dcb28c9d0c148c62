/*
 * Connects the confirm button to ChooseImagesActivity's no-argument onClick. Because it extends
 * ButterKnife's debouncing listener, doClick runs only for clicks that are not swallowed as rapid
 * repeats.
 */
package cn.bririnex.images;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class OkClickListener extends DebouncingOnClickListener {
  final ChooseImagesActivity$$ViewBinder binder;
  final ChooseImagesActivity activity;

  OkClickListener(ChooseImagesActivity$$ViewBinder binder, ChooseImagesActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override public void doClick(View view) {
    activity.onClick();
  }
}
