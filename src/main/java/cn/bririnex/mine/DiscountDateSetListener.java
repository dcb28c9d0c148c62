/*
 * Checks a date chosen in a date picker against a stored reference date; a date that is not
 * earlier is written into the activity's year, month and day fields and shown in its date label.
 */
package cn.bririnex.mine;

import android.app.DatePickerDialog;
import android.util.Log;
import android.widget.DatePicker;

class DiscountDateSetListener implements DatePickerDialog.OnDateSetListener {
    final DiscountSettingActivity activity;
    /**
     * The reference month is compared without a shift, so it is one-based, unlike the picker's
     * month.
     */
    final int year;
    final int month;
    final int day;

    DiscountDateSetListener(DiscountSettingActivity activity, int year, int month, int day) {
        this.activity = activity;
        this.year = year;
        this.month = month;
        this.day = day;
    }

    @Override
    public void onDateSet(DatePicker view, int pickedYear, int pickedMonth, int pickedDay) {
        Log.e(DiscountSettingActivity.TAG, "onDateSet: " + pickedYear + " - " + (pickedMonth + 1) + " - " + pickedDay);
        Log.e(DiscountSettingActivity.TAG, "onDateSet: " + this.year + " - " + (this.month - 1) + " - " + this.day);
        // the picker reports zero-based months
        if(pickedYear * 10000 + (pickedMonth + 1) * 100 + pickedDay < this.year * 10000 + this.month * 100 + this.day) {
            // Reached when the picked date is earlier than the reference date.
            this.activity.showShortToast("请选择大于当前日期的日期");
        } else {
            // Both dates are packed as year*10000 + month*100 + day, so zero-based picked month 2
            // and day 5 become Y*10000 + 305; equal or later values land here, and the stored
            // month is one-based.
            this.activity.year = pickedYear;
            this.activity.month = pickedMonth + 1;
            this.activity.day = pickedDay;
            this.activity.tvShowDate.setText(pickedYear + " - " + (pickedMonth + 1) + " - " + pickedDay);
        }
    }
}
