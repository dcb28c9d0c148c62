/*
 * Bridges a DialogUtil password prompt to ScanQRCodePayActivity: the entered password is passed on
 * unchanged to requestZglPay, together with the request code BALANCE_PAY_REQUEST.
 */
package cn.bririnex.home;

import cn.bririnex.utils.DialogUtil;

class ScanQRCodeBalancePayCallback implements DialogUtil.PasswordInputListener {
    final ScanQRCodePayActivity activity;

    ScanQRCodeBalancePayCallback(ScanQRCodePayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPasswordEntered(String payPassword) {
        // Sends the entered password with the fixed pay type 3.
        activity.requestZglPay(3, payPassword, ScanQRCodePayActivity.BALANCE_PAY_REQUEST);
    }
}
