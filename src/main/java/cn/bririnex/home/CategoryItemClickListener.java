/*
 * Sends the tapped category back to whoever started AllCategoryActivity. The row's CategoryBean
 * goes under extra "0" with result code 1, and then the activity finishes.
 */
package cn.bririnex.home;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import cn.bririnex.beans.CategoryBean;

import com.baoyz.pg.PG;

class CategoryItemClickListener implements android.widget.AdapterView.OnItemClickListener {
    final AllCategoryActivity activity;

    CategoryItemClickListener(AllCategoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id)
    {
        // The adapter's item at this position must be a CategoryBean, or the cast throws
        // ClassCastException.
        CategoryBean bean = (CategoryBean)parent.getItemAtPosition(position);
        Intent intent = new Intent();
        // PG.convertParcelable turns the bean into a value that can be carried as an Intent extra.
        intent.putExtra("0", PG.convertParcelable(bean));
        // The result is set before finish() so the caller receives code 1 and the intent together.
        activity.setResult(1, intent);
        activity.finish();
    }
}
