package cn.bririnex.home;

import cn.bririnex.utils.DialogUtil;

class ScanQRCodePayTypeThreeCallback implements DialogUtil.PasswordInputListener {
    final ScanQRCodePayActivity activity;

    ScanQRCodePayTypeThreeCallback(ScanQRCodePayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(String s) {
        // Sends the entered password with the fixed arguments 3 and 1.
        activity.requestZglPay(3, s, 1);
    }
}
