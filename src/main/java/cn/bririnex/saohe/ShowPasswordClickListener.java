/*
 * Debounced click handler that passes each click's view to ApplyOpenShopActivity.hiddenShowPw; the
 * binder it receives is only stored.
 */
package cn.bririnex.saohe;

class ShowPasswordClickListener extends butterknife.internal.DebouncingOnClickListener {
  ShowPasswordClickListener(ApplyOpenShopActivity$$ViewBinder viewBinder, ApplyOpenShopActivity target) {
    binder = viewBinder;
    activity = target;
  }
  final ApplyOpenShopActivity$$ViewBinder binder;
  final ApplyOpenShopActivity activity;
  @Override public void doClick(android.view.View view) {
    activity.hiddenShowPw(view);
  }
}
