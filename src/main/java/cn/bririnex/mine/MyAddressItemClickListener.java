/*
 * Returns the tapped address to the calling screen. The list item is placed in a result intent
 * under key "0", and the address screen finishes with WriteOrderActivity's address result code.
 */
package cn.bririnex.mine;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import cn.bririnex.beans.MyAddressList;
import cn.bririnex.mine.wallet.WriteOrderActivity;

class MyAddressItemClickListener implements AdapterView.OnItemClickListener {
    final MyAddressActivity activity;

    MyAddressItemClickListener(MyAddressActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The item comes from the adapter, so the adapter's items must be ResultEntity instances,
        // or the cast throws.
        MyAddressList.ResultEntity entity = (MyAddressList.ResultEntity) parent.getItemAtPosition(position);
        Intent intent = new Intent();
        intent.putExtra("0", entity);
        activity.setResult(WriteOrderActivity.ADDRESS_RESULT_CODE, intent);
        activity.finish();
    }
}
