/*
 * Fills the six TextView fields of one address-row holder. bind looks up each required ID inside
 * the view passed as source and casts it, while unbind clears the same fields.
 */
package cn.bririnex.mine;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.bririnex.saohe.R;

public class MyAddressActivity$ViewHolder$$ViewBinder<T extends MyAddressActivity.ViewHolder> implements ButterKnife.ViewBinder<T> {
    /**
     * ViewHolder calls ButterKnife.bind with each freshly inflated item_my_address row, so these
     * IDs are looked up once per row view, not on every getView call.
     */
    @Override public void bind(final ButterKnife.Finder finder, T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_user_name, "field 'tvUserName'");
        target.tvUserName = finder.castView(view, R.id.tv_user_name, "field 'tvUserName'");
        view = finder.findRequiredView(source, R.id.tv_phone_number, "field 'tvPhoneNumber'");
        target.tvPhoneNumber = finder.castView(view, R.id.tv_phone_number, "field 'tvPhoneNumber'");
        view = finder.findRequiredView(source, R.id.tv_address_str, "field 'tvAddressStr'");
        target.tvAddressStr = finder.castView(view, R.id.tv_address_str, "field 'tvAddressStr'");
        // The delete, edit and set-default views bound here later get the row position as their
        // tag, plus click listeners, from the adapter.
        view = finder.findRequiredView(source, R.id.tv_del_address, "field 'tvDelAddress'");
        target.tvDelAddress = finder.castView(view, R.id.tv_del_address, "field 'tvDelAddress'");
        view = finder.findRequiredView(source, R.id.tv_edit_address, "field 'tvEditAddress'");
        target.tvEditAddress = finder.castView(view, R.id.tv_edit_address, "field 'tvEditAddress'");
        view = finder.findRequiredView(source, R.id.tv_set_default, "field 'tvSetDefault'");
        target.tvSetDefault = finder.castView(view, R.id.tv_set_default, "field 'tvSetDefault'");
    }

    @Override public void unbind(T target) {
        target.tvUserName = null;
        target.tvPhoneNumber = null;
        target.tvAddressStr = null;
        target.tvDelAddress = null;
        target.tvEditAddress = null;
        target.tvSetDefault = null;
    }
}
