/*
 * Checks the discount text field on every edit. Non-empty text must not start with a dot and must
 * parse to a number from 0 to 10. Otherwise a toast is shown, and values out of range clear the
 * field.
 */
package cn.bririnex.mine;

import android.text.Editable;
import android.text.TextWatcher;

class DiscountInputWatcher implements TextWatcher {
    final DiscountSettingActivity activity;

    DiscountInputWatcher(DiscountSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence text, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence text, int start, int before, int count) {
        if(!"".equals(text.toString())) {
            try {
                if(!text.toString().startsWith(".")) {
                    double discount = Double.valueOf(String.valueOf(text)).doubleValue();
                    // a discount must lie between 0 and 10
                    if(discount < 0.0D || discount > 10.0D) {
                        this.activity.showShortToast("请输入有效折扣");
                        // Clearing the field fires onTextChanged again with empty text, which the
                        // outer empty check skips.
                        this.activity.etDiscountNumber.setText("");
                    }
                } else {
                    // A leading dot only shows a toast; the typed text stays in the field.
                    this.activity.showShortToast("请输入有效数字");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    @Override
    public void afterTextChanged(Editable editable) {
    }
}
