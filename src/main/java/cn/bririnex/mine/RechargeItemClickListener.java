/*
 * Handles taps in the recharge price list. A preset item sets price and bonus directly; the item
 * past the presets opens an amount dialog whose listener fills them in.
 */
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
        // With four presets, positions 0–3 are presets and position 4 is the custom item.
        if (position <= activity.priceList.size() - 1)
        {
            activity.adapter.setSelectedIndex(position);
            // Clears any earlier custom amount so the adapter shows only the preset selection.
            activity.adapter.setOtherMoney(0.0D);
            activity.adapter.notifyDataSetChanged();
            IntegralRule.PriceJsonEntity entity = (IntegralRule.PriceJsonEntity)parent.getItemAtPosition(position);
            activity.price = entity.getPrice();
            activity.givePrice = entity.getGivePrice();
            return;
        }
        // The item after the preset prices asks for a custom amount
        DialogUtil.showOtherIntegralDialog(this.activity, new CustomAmountListener(this));
        activity.adapter.setSelectedIndex(position);
        // -1 marks that no custom amount has been accepted yet. CustomAmountListener replaces it
        // only for an in-range entry.
        activity.price = -1.0D;
        activity.givePrice = -1.0D;
        activity.adapter.notifyDataSetChanged();
    }
}
