/*
 * Resets the store fragment for a new load: it shows child 0, empties the list, clears the static
 * refresh flag, then reinitialises and reloads goods.
 */
package cn.bririnex.home;

class MyStoreRefreshTask implements Runnable {
  final MyStoreFragment fragment;

  MyStoreRefreshTask(MyStoreFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void run() {
    fragment.vfMyStore.setDisplayedChild(0);
    fragment.storeList.clear();
    MyStoreFragment.needsRefresh = false;
    fragment.initData();
    fragment.loadShopGoods();
  }
}
