/*
 * Wraps the fragment's requestSettlementAccount call so it can be scheduled as a Runnable.
 */
package cn.bririnex.mine;

class MineFragmentRefreshRunnable implements Runnable {
    final MineFragment fragment;

    MineFragmentRefreshRunnable(MineFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.requestSettlementAccount();
    }
}
