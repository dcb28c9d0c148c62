/*
 * Binds the shop-details form's widgets and click targets to a TrueShopWriteInfoActivity. bind
 * looks up each view by resource id in the source, casts it to the target field's type and stores
 * it, in a fixed order. For each clickable id it attaches a separate listener built from this
 * binder and the target. unbind clears the view fields that bind set.
 */
package cn.bririnex.mine;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.bririnex.saohe.R;
import cn.bririnex.utils.CustomHWImageView;
import cn.bririnex.utils.CustomWTextView;

/**
 * The generic bound lets one binder serve TrueShopWriteInfoActivity or any subclass, and
 * ButterKnife.ViewBinder is the contract ButterKnife calls into.
 */
public class TrueShopWriteInfoActivity$$ViewBinder<T extends cn.bririnex.mine.TrueShopWriteInfoActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // A single local is reused for every lookup, so each lookup must be followed by its own cast
    // and listener before the next lookup replaces it.
    View view;
    // findRequiredView does not return null for an absent id; the quoted description is what
    // ButterKnife puts in the error it raises, so a layout lacking this id fails here rather than
    // later.
    view = finder.findRequiredView(source, R.id.tv_center, "field 'tvCenter'");
    // castView converts the found view to the field's declared type, and the same description
    // names the field if the cast fails.
    target.tvCenter = finder.castView(view, R.id.tv_center, "field 'tvCenter'");
    view = finder.findRequiredView(source, R.id.tv_category_name, "field 'tvCategoryName'");
    target.tvCategoryName = finder.castView(view, R.id.tv_category_name, "field 'tvCategoryName'");
    view = finder.findRequiredView(source, R.id.tv_main_business, "field 'tvMainBusiness'");
    target.tvMainBusiness = finder.castView(view, R.id.tv_main_business, "field 'tvMainBusiness'");
    view = finder.findRequiredView(source, R.id.tv_business_profile, "field 'tvBusinessProfile'");
    target.tvBusinessProfile = finder.castView(view, R.id.tv_business_profile, "field 'tvBusinessProfile'");
    view = finder.findRequiredView(source, R.id.iv_business_licence, "field 'ivBusinessLicence'");
    target.ivBusinessLicence = finder.castView(view, R.id.iv_business_licence, "field 'ivBusinessLicence'");
    view = finder.findRequiredView(source, R.id.iv_shop_face, "field 'ivShopFace'");
    target.ivShopFace = finder.castView(view, R.id.iv_shop_face, "field 'ivShopFace'");
    view = finder.findRequiredView(source, R.id.iv_shop_interior_1, "field 'ivShopInterior1'");
    target.ivShopInterior1 = finder.castView(view, R.id.iv_shop_interior_1, "field 'ivShopInterior1'");
    view = finder.findRequiredView(source, R.id.iv_shop_interior_2, "field 'ivShopInterior2'");
    target.ivShopInterior2 = finder.castView(view, R.id.iv_shop_interior_2, "field 'ivShopInterior2'");
    view = finder.findRequiredView(source, R.id.et_shop_name, "field 'etShopName'");
    target.etShopName = finder.castView(view, R.id.et_shop_name, "field 'etShopName'");
    view = finder.findRequiredView(source, R.id.et_shop_address_detail, "field 'etShopAddressDetail'");
    target.etShopAddressDetail = finder.castView(view, R.id.et_shop_address_detail, "field 'etShopAddressDetail'");
    view = finder.findRequiredView(source, R.id.et_phone_number, "field 'etPhoneNumber'");
    target.etPhoneNumber = finder.castView(view, R.id.et_phone_number, "field 'etPhoneNumber'");
    view = finder.findRequiredView(source, R.id.cb_shop_agreement, "field 'cbShopAgreement'");
    target.cbShopAgreement = finder.castView(view, R.id.cb_shop_agreement, "field 'cbShopAgreement'");
    // The description names both the field and the click method because this view is stored in a
    // field and also receives a listener.
    view = finder.findRequiredView(source, R.id.tv_select_province, "field 'tvSelectProvince' and method 'onClick'");
    target.tvSelectProvince = finder.castView(view, R.id.tv_select_province, "field 'tvSelectProvince'");
    // Each listener gets this binder and the target; the activity's @OnClick list names the same
    // fourteen ids that get listeners in this method.
    view.setOnClickListener(
      new TrueShopWriteInfoClickListener(this, target)
    );
    view = finder.findRequiredView(source, R.id.tv_select_city, "field 'tvSelectCity' and method 'onClick'");
    target.tvSelectCity = finder.castView(view, R.id.tv_select_city, "field 'tvSelectCity'");
    view.setOnClickListener(
      new TrueShopWriteInfoCityClickListener(this, target)
    );
    view = finder.findRequiredView(source, R.id.tv_select_area, "field 'tvSelectArea' and method 'onClick'");
    target.tvSelectArea = finder.castView(view, R.id.tv_select_area, "field 'tvSelectArea'");
    view.setOnClickListener(
      new TrueShopWriteInfoAreaClickListener(this, target)
    );
    view = finder.findRequiredView(source, R.id.tv_true_shop_next, "field 'tvTrueShopNext' and method 'onClick'");
    target.tvTrueShopNext = finder.castView(view, R.id.tv_true_shop_next, "field 'tvTrueShopNext'");
    view.setOnClickListener(
      new TrueShopWriteInfoNextClickListener(this, target)
    );
    // For views used only as click targets, such as this back area, no field is assigned and only
    // the listener is attached.
    view = finder.findRequiredView(source, R.id.ll_top_left, "method 'onClick'");
    view.setOnClickListener(
      new TrueShopWriteInfoBackClickListener(this, target)
    );
    view = finder.findRequiredView(source, R.id.ll_main_business, "method 'onClick'");
    view.setOnClickListener(
      new TrueShopWriteInfoMainBusinessClickListener(this, target)
    );
    view = finder.findRequiredView(source, R.id.ll_business_profile, "method 'onClick'");
    view.setOnClickListener(
      new TrueShopWriteInfoBusinessProfileClickListener(this, target)
    );
    view = finder.findRequiredView(source, R.id.ll_select_industry_category, "method 'onClick'");
    view.setOnClickListener(
      new TrueShopWriteInfoIndustryCategoryClickListener(this, target)
    );
    view = finder.findRequiredView(source, R.id.iv_select_map_location, "method 'onClick'");
    view.setOnClickListener(
      new TrueShopWriteInfoMapLocationClickListener(this, target)
    );
    view = finder.findRequiredView(source, R.id.tv_upload_business_licence, "method 'onClick'");
    view.setOnClickListener(
      new TrueShopWriteInfoBusinessLicenceClickListener(this, target)
    );
    view = finder.findRequiredView(source, R.id.tv_upload_shop_face, "method 'onClick'");
    view.setOnClickListener(
      new TrueShopWriteInfoShopFaceClickListener(this, target)
    );
    view = finder.findRequiredView(source, R.id.tv_upload_shop_interior_1, "method 'onClick'");
    view.setOnClickListener(
      new TrueShopWriteInfoShopInterior1ClickListener(this, target)
    );
    view = finder.findRequiredView(source, R.id.tv_upload_shop_interior_2, "method 'onClick'");
    view.setOnClickListener(
      new TrueShopWriteInfoShopInterior2ClickListener(this, target)
    );
    view = finder.findRequiredView(source, R.id.tv_agreement, "method 'onClick'");
    view.setOnClickListener(
      new TrueShopWriteInfoAgreementClickListener(this, target)
    );
  }

  /**
   * Sets to null every one of the sixteen fields bind assigned, so the target keeps no references
   * to its views after unbinding; the click listeners set in bind stay attached to the views.
   */
  @Override
  public void unbind(T target) {
    target.tvCenter = null;
    target.tvCategoryName = null;
    target.tvMainBusiness = null;
    target.tvBusinessProfile = null;
    target.ivBusinessLicence = null;
    target.ivShopFace = null;
    target.ivShopInterior1 = null;
    target.ivShopInterior2 = null;
    target.etShopName = null;
    target.etShopAddressDetail = null;
    target.etPhoneNumber = null;
    target.cbShopAgreement = null;
    target.tvSelectProvince = null;
    target.tvSelectCity = null;
    target.tvSelectArea = null;
    target.tvTrueShopNext = null;
  }
}
