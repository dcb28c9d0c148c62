/*
 * Bridges a DialogUtil password prompt to ScanQRCodePayActivity, passing the password on
 * unchanged. It uses the same BALANCE_PAY_REQUEST code as the balance callback, so only the pay
 * type differs between the two.
 */
package cn.bririnex.home;

import cn.bririnex.utils.DialogUtil;

class ScanQRCodeIntegralPayCallback implements DialogUtil.PasswordInputListener {
    final ScanQRCodePayActivity activity;

    ScanQRCodeIntegralPayCallback(ScanQRCodePayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPasswordEntered(String payPassword) {
        // Sends the entered password with the fixed pay type 4.
        activity.requestZglPay(4, payPassword, ScanQRCodePayActivity.BALANCE_PAY_REQUEST);
    }
}
