package cn.bririnex.mine;

import android.view.View;
import android.widget.AdapterView;

import cn.bririnex.beans.IntegralRule;
import cn.bririnex.utils.DialogUtil;

class RechargeItemClickListener
        implements AdapterView.OnItemClickListener
{
    final RechargeIntegralActivity activity;

    RechargeItemClickListener(RechargeIntegralActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id)
    {
        // Positions 0 to priceList.size()-1 are preset prices; choosing a preset clears any custom
        // amount.
        if (position <= activity.priceList.size() - 1)
        {
            activity.priceAdapter.setSelectedPosition(position);
            activity.priceAdapter.setCustomAmount(0.0D);
            activity.priceAdapter.notifyDataSetChanged();
            IntegralRule.PriceJsonEntity entity = (IntegralRule.PriceJsonEntity)parent.getItemAtPosition(position);
            activity.rechargeAmount = entity.getPrice();
            activity.giveAmount = entity.getGivePrice();
            return;
        }
        // The item after the preset prices asks for a custom amount
        DialogUtil.showOtherIntegralDialog(this.activity, new CustomAmountListener(this));
        activity.priceAdapter.setSelectedPosition(position);
        // -1 marks no amount chosen yet; CustomAmountListener overwrites both only when the
        // entered amount is accepted.
        activity.rechargeAmount = -1.0D;
        activity.giveAmount = -1.0D;
        activity.priceAdapter.notifyDataSetChanged();
    }
}
