/*
 * Shows each Address of a list as one row of android.R.layout.simple_list_item_1, filled with the
 * address's name; rows are recycled through convertView.
 */
package cn.bririnex.mine.wallet;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.bririnex.beans.Address;

import java.util.List;

/** The region names of a province / city / area picker; getItem gives the Address. */
public class AddressListAdapter extends BaseAdapter {
    private final Context context;
    private final List<Address> list;

    public AddressListAdapter(Context context, List<Address> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        // A null list shows as an empty picker with 0 rows.
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the list element itself; like List.get, it throws for a position outside 0 to
        // size-1.
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is simply the row position.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // The root of simple_list_item_1 is a TextView, which is why the cast below works on
            // new and recycled rows alike.
            convertView = LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_1, parent, false);
        }
        ((TextView) convertView).setText(list.get(position).getName());
        return convertView;
    }
}
