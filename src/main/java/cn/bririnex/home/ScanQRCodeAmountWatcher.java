/*
 * Updates the discounted amount on the scan-to-pay screen while the amount is typed. Only
 * onTextChanged does any work.
 */
package cn.bririnex.home;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

class ScanQRCodeAmountWatcher implements TextWatcher {
    final ScanQRCodePayActivity activity;

    ScanQRCodeAmountWatcher(ScanQRCodePayActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void afterTextChanged(Editable editable)
    {
    }

    @Override
    public void beforeTextChanged(CharSequence text, int start, int count, int after)
    {
    }

    @Override
    public void onTextChanged(CharSequence text, int start, int before, int count)
    {
        // Nothing changes until activity.shopInfo is set, so typing before it arrives leaves the
        // display as it was.
        if(activity.shopInfo != null)
        {
            if(text.length() > 0) {
                double amount;
                try {
                    amount = Double.parseDouble(text.toString());
                } catch (NumberFormatException e) {
                    // Text that cannot be parsed, such as "." or "1.2.3", returns early and leaves
                    // the last shown amount in place.
                    return;
                }
                // A zero amount also leaves the discount display unchanged.
                if(amount > 0.0D) {
                    activity.tvDiscountInfo.setVisibility(View.VISIBLE);
                    // Dividing by 10.0 keeps the math in floating point. For example, a discount
                    // of 2 and an amount of 100 give 100 - 0.2*100 = 80, shown as "80.00".
                    amount -= activity.shopInfo.getDiscount() / 10.0 * amount;
                    activity.tvDiscountAmount.setText(String.format("%.2f", new Object[] {
                        Double.valueOf(amount)
                    }));
                }
            } else
            {
                // Clearing the field empties the amount and hides the info line with INVISIBLE, so
                // its layout space is kept.
                activity.tvDiscountAmount.setText("");
                activity.tvDiscountInfo.setVisibility(View.INVISIBLE);
            }
        }
    }
}
