package cn.bririnex.mine.wallet;

import cn.bririnex.utils.DialogUtil;

/** The pay password for paying the order from the balance (payKey "3", like the scan-pay's PayType 3). */
class WriteOrderAmountSelectListener implements DialogUtil.PasswordInputListener {
    final WriteOrderActivity activity;

    WriteOrderAmountSelectListener(WriteOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPasswordEntered(String passWord) {
        activity.submitPay(passWord, "3", 0.00d, activity.writeOrderInfo.getTotalAmount(), 1);
    }
}
