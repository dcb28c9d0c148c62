package cn.bririnex.mine.wallet;

import cn.bririnex.utils.DialogUtil;

/** The pay password for paying the order with integral (payKey "4", like the scan-pay's PayType 4). */
class WriteOrderIntegralSelectListener implements DialogUtil.PasswordInputListener {
    final WriteOrderActivity activity;

    WriteOrderIntegralSelectListener(WriteOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPasswordEntered(String passWord) {
        activity.submitPay(passWord, "4", activity.writeOrderInfo.getTotalAmount(), 0.00d, 1);
    }
}
