/*
 * Dialog callback for the annual-fee prompt. On confirm it opens the seller annual-fee screen with
 * the shop bean attached and then closes the dialog; on cancel it only closes the dialog.
 */
package cn.bririnex.mine;

import android.app.Dialog;

import cn.bririnex.beans.OfflineShopBean;
import cn.bririnex.utils.DialogUtil;

class AnnualFeeDialogListener
        implements DialogUtil.TipsDialogListener
{
    final PersonalCenterFragment fragment;
    final OfflineShopBean bean;

    AnnualFeeDialogListener(PersonalCenterFragment fragment, OfflineShopBean bean)
    {
        this.fragment = fragment;
        this.bean = bean;
    }

    @Override
    public void onConfirm(Dialog dialog)
    {
        // Passes int 2 under key "0" and the shop bean under key "1". The dialog is dismissed only
        // after the open request has been made.
        this.fragment.openActivityWithIntAndSerializable(SellerAnnualFeeActivity.class, "0", 2, "1", this.bean);
        dialog.dismiss();
    }

    @Override
    public void onCancel(Dialog dialog)
    {
        dialog.dismiss();
    }
}
