/*
 * Looks up each form view of AddNewAddressActivity by ID, casts it into the matching field, and
 * gives the province, city, area and save views their own click listeners built from this binder
 * and the activity; unbind nulls the same ten fields.
 */
package cn.bririnex.mine;

import android.support.v7.widget.AppCompatCheckBox;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.bririnex.saohe.R;
import cn.bririnex.utils.CustomWTextView;

public class AddNewAddressActivity$$ViewBinder<T extends AddNewAddressActivity> implements ButterKnife.ViewBinder<T> {
	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		// Every lookup is required: a missing ID fails with the description string, so the layout
		// must hold all ten views with types that fit the field casts.
		target.tvCenter = finder.castView(finder.findRequiredView(source, R.id.tv_center, "field 'tvCenter'"), R.id.tv_center, "field 'tvCenter'");
		target.etReceiverName = finder.castView(finder.findRequiredView(source, R.id.et_receiver_name, "field 'etReceiverName'"), R.id.et_receiver_name, "field 'etReceiverName'");
		target.etReceiverMobile = finder.castView(finder.findRequiredView(source, R.id.et_receiver_mobile, "field 'etReceiverMobile'"), R.id.et_receiver_mobile, "field 'etReceiverMobile'");
		// One local view is reused for each clickable view so the instance cast into a field is
		// the one that receives the listener.
		View view;
		view = finder.findRequiredView(source, R.id.tv_select_province, "field 'tvSelectProvince' and method 'onAddressFormClick'");
		target.tvSelectProvince = finder.castView(view, R.id.tv_select_province, "field 'tvSelectProvince'");
		// Province, city, area and save each get their own listener; the description strings name
		// method 'onAddressFormClick' as their handler.
		view.setOnClickListener(new AddNewAddressClickListener(this, target));
		view = finder.findRequiredView(source, R.id.tv_select_city, "field 'tvSelectCity' and method 'onAddressFormClick'");
		target.tvSelectCity = finder.castView(view, R.id.tv_select_city, "field 'tvSelectCity'");
		view.setOnClickListener(new AddNewAddressCityClickListener(this, target));
		view = finder.findRequiredView(source, R.id.tv_select_area, "field 'tvSelectArea' and method 'onAddressFormClick'");
		target.tvSelectArea = finder.castView(view, R.id.tv_select_area, "field 'tvSelectArea'");
		view.setOnClickListener(new AddNewAddressAreaClickListener(this, target));
		// Street, zip code and the checkbox get no listener; their values are read only when the
		// form is saved.
		target.etStreet = finder.castView(finder.findRequiredView(source, R.id.et_street, "field 'etStreet'"), R.id.et_street, "field 'etStreet'");
		target.etZipCode = finder.castView(finder.findRequiredView(source, R.id.et_zip_code, "field 'etZipCode'"), R.id.et_zip_code, "field 'etZipCode'");
		// The checkbox must be an AppCompatCheckBox in the layout, since castView checks the found
		// view against the field type.
		target.cbSetDefault = finder.castView(finder.findRequiredView(source, R.id.cb_set_default, "field 'cbSetDefault'"), R.id.cb_set_default, "field 'cbSetDefault'");
		view = finder.findRequiredView(source, R.id.tv_save_address, "field 'tvSaveAddress' and method 'onAddressFormClick'");
		target.tvSaveAddress = finder.castView(view, R.id.tv_save_address, "field 'tvSaveAddress'");
		view.setOnClickListener(new AddNewAddressSaveClickListener(this, target));
	}

	@Override
	public void unbind(T target) {
		// Only the fields are cleared; listeners already set on the views stay attached to them.
		target.tvCenter = null;
		target.etReceiverName = null;
		target.etReceiverMobile = null;
		target.tvSelectProvince = null;
		target.tvSelectCity = null;
		target.tvSelectArea = null;
		target.etStreet = null;
		target.etZipCode = null;
		target.cbSetDefault = null;
		target.tvSaveAddress = null;
	}
}
