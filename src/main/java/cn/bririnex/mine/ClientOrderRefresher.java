package cn.bririnex.mine;

/**
 * Reload task that resets the loading flag, then rebuilds data, then views.
 */
class ClientOrderRefresher implements Runnable {
    final ClientOrderFragment fragment;

    ClientOrderRefresher(ClientOrderFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        // clear the loading flag, then reload the order list
        this.fragment.needsInitialLoad = false;
        this.fragment.initData();
        this.fragment.initViews();
    }
}
