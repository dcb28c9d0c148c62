/*
 * Runnable that, when run, switches the activity's pull-to-refresh layout into its refreshing
 * state.
 */
package cn.bririnex.mine;

class StoreAgreementRefreshRunnable implements Runnable {
  final StoreAgreementActivity activity;

  StoreAgreementRefreshRunnable(StoreAgreementActivity activity) {
    this.activity = activity;
  }

  @Override
  public void run() {
    activity.srlPullToRefresh.setRefreshing(true);
  }
}
