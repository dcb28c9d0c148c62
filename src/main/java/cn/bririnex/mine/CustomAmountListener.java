/*
 * Receives a custom recharge amount from the input dialog. If the amount lies within the rule's
 * minimum and maximum, it stores the amount and its bonus on the recharge screen and updates the
 * adapter.
 */
package cn.bririnex.mine;

import android.util.Log;

import cn.bririnex.utils.DialogUtil;

class CustomAmountListener
        implements DialogUtil.MoneyInputListener
{
    final RechargeItemClickListener parent;

    CustomAmountListener(RechargeItemClickListener parent)
    {
        this.parent = parent;
    }

    @Override
    public void onMoneyEntered(double amount)
    {
        // Amounts that are non-positive or out of range are ignored. Price and givePrice then stay
        // at -1, as set when the custom item was picked.
        if ((amount > 0.0D) && (amount >= parent.activity.integralRule.getMinRechargeAmount()) && (amount <= parent.activity.integralRule.getMaxRechargeAmount()))
        {
            // The ratio is applied as a percentage: an amount of 100 with a ratio of 10 gives a
            // bonus of 100 × 10 × 0.01 = 10, for a total of 110.
            double giveAmount = amount * parent.activity.integralRule.getIntegralReturnRatio() * 0.01D;
            double totalAmount = giveAmount + amount;
            parent.activity.price = amount;
            parent.activity.givePrice = giveAmount;
            if (parent.activity.adapter != null)
            {
                parent.activity.adapter.setOtherMoney(amount);
                parent.activity.adapter.notifyDataSetChanged();
            }
            Log.e(RechargeIntegralActivity.LOG_TAG, "onClick: " + totalAmount + " -- " + giveAmount + " -- " + amount);
        }
    }
}
