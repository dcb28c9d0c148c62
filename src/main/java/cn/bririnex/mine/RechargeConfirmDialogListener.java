/*
 * On confirming the rule dialog, it stores integral = 1 through the screen's preferences editor,
 * commits it, and then closes the dialog.
 */
package cn.bririnex.mine;

import android.app.Dialog;

import cn.bririnex.utils.DialogUtil;

class RechargeConfirmDialogListener
        implements DialogUtil.RuleDialogListener
{
    final RechargeIntegralActivity activity;

    RechargeConfirmDialogListener(RechargeIntegralActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onRuleConfirm(Dialog dialog)
    {
        activity.editor.putInt("integral", 1);
        this.activity.editor.commit();
        dialog.dismiss();
    }
}
