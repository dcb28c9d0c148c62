/*
 * When run, shows a short toast on the pay activity saying the payment failed and another payment
 * method can be chosen.
 */
package cn.bririnex.home;

class ScanQRCodeAlipayFailRunnable implements Runnable {
    final ScanQRCodePayActivity.PayResultListener runnableHolder;

    ScanQRCodeAlipayFailRunnable(ScanQRCodePayActivity.PayResultListener listener) {
        runnableHolder = listener;
    }

    @Override
    public void run() {
        runnableHolder.activity.showShortToast("支付宝支付失败 ， 您可以选择其他方式支付");
    }
}
