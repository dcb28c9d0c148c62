/*
 * When run, shows a short toast on the pay activity saying the payment went wrong and another
 * payment method can be chosen.
 */
package cn.bririnex.home;

class ScanQRCodeWalletErrorRunnable implements Runnable{
    final ScanQRCodePayActivity.PayResultListener runnableHolder;

    ScanQRCodeWalletErrorRunnable(ScanQRCodePayActivity.PayResultListener listener){
        runnableHolder = listener;
    }

    @Override
    public void run(){
        runnableHolder.activity.showShortToast("支付包支付错误 ， 您可以选择其他方式支付");
    }
}
