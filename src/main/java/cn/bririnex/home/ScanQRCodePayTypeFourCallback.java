package cn.bririnex.home;

import cn.bririnex.utils.DialogUtil;

class ScanQRCodePayTypeFourCallback implements DialogUtil.PasswordInputListener {
    final ScanQRCodePayActivity activity;

    ScanQRCodePayTypeFourCallback(ScanQRCodePayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(String s) {
        // Sends the entered password with the fixed arguments 4 and 1.
        activity.requestZglPay(4, s, 1);
    }
}
