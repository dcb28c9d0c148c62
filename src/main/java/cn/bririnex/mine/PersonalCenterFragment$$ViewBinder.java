/*
 * Connects the personal-center layout to PersonalCenterFragment through ButterKnife. bind looks up
 * each required view in source through the Finder and stores three of them in the fragment's
 * fields. It attaches a click listener to the avatar and to twenty-one other entries. unbind
 * clears only those three fields, so it pairs with a prior bind on the same target, and the click
 * listeners stay attached to their views.
 */
package cn.bririnex.mine;

import android.view.View;

import butterknife.ButterKnife;

import cn.bririnex.saohe.R;

public class PersonalCenterFragment$$ViewBinder<T extends PersonalCenterFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails with the given description when an id is absent from source, so the
   * layout must contain every id looked up below; the description text only names the field or
   * method for that error.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The avatar is both stored and clickable, so it is looked up once and the same View is used
    // for the cast and for the listener.
    view = finder.findRequiredView(source, R.id.iv_personal_user_pic, "field 'ivPersonalUserPic' and method 'onClick'");
    target.ivPersonalUserPic = finder.castView(view, R.id.iv_personal_user_pic, "field 'ivPersonalUserPic'");
    view.setOnClickListener(new PersonalCenterUserPicClickListener(this,target));
    // castView converts the found view to the field's declared type, and the description is
    // reported if that conversion fails.
    target.tvStoreName = finder.castView(finder.findRequiredView(source, R.id.et_store_name, "field 'tvStoreName'"), R.id.et_store_name, "field 'tvStoreName'");
    target.tvStoreDesc = finder.castView(finder.findRequiredView(source, R.id.tv_store_desc, "field 'tvStoreDesc'"), R.id.tv_store_desc, "field 'tvStoreDesc'");
    // From here on, views are needed only for their listeners, so view is reused for each lookup
    // and nothing more is stored in target.
    view = finder.findRequiredView(source, R.id.iv_app_setting, "method 'onClick'");
    // Each listener receives this binder and the target fragment, whose onClick switch tells the
    // entries apart by view id.
    view.setOnClickListener(new PersonalCenterAppSettingClickListener(this,target));
    view = finder.findRequiredView(source, R.id.tv_store_manager, "method 'onClick'");
    view.setOnClickListener(new PersonalCenterStoreManagerClickListener(this,target));
    view = finder.findRequiredView(source, R.id.tv_cloud_product_library, "method 'onClick'");
    view.setOnClickListener(new PersonalCenterCloudProductLibraryClickListener(this,target));
    view = finder.findRequiredView(source, R.id.tv_commodity_manager, "method 'onClick'");
    view.setOnClickListener(new PersonalCenterCommodityManagerClickListener(this,target));
    view = finder.findRequiredView(source, R.id.tv_store_earnings, "method 'onClick'");
    view.setOnClickListener(new PersonalCenterStoreEarningsClickListener(this,target));
    view = finder.findRequiredView(source, R.id.tv_customer_order, "method 'onClick'");
    view.setOnClickListener(new PersonalCenterCustomerOrderClickListener(this,target));
    view = finder.findRequiredView(source, R.id.tv_business_case, "method 'onClick'");
    view.setOnClickListener(new PersonalCenterBusinessCaseClickListener(this,target));
    view = finder.findRequiredView(source, R.id.tv_shopkeeper_diary, "method 'onClick'");
    view.setOnClickListener(new PersonalCenterShopkeeperDiaryClickListener(this,target));
    view = finder.findRequiredView(source, R.id.tv_store_share, "method 'onClick'");
    view.setOnClickListener(new PersonalCenterStoreShareClickListener(this,target));
    view = finder.findRequiredView(source, R.id.tv_referee_store, "method 'onClick'");
    view.setOnClickListener(new PersonalCenterRefereeStoreClickListener(this,target));
    view = finder.findRequiredView(source, R.id.tv_my_team, "method 'onClick'");
    view.setOnClickListener(new PersonalCenterMyTeamClickListener(this,target));
    view = finder.findRequiredView(source, R.id.tv_letter_Of_authorization, "method 'onClick'");
    view.setOnClickListener(new PersonalCenterLetterOfAuthorizationClickListener(this,target));
    view = finder.findRequiredView(source, R.id.tv_evaluate_manage, "method 'onClick'");
    view.setOnClickListener(new PersonalCenterEvaluateManageClickListener(this,target));
    view = finder.findRequiredView(source, R.id.tv_true_shop, "method 'onClick'");
    view.setOnClickListener(new PersonalCenterTrueShopClickListener(this,target));
    view = finder.findRequiredView(source, R.id.tv_transaction_flow, "method 'onClick'");
    view.setOnClickListener(new PersonalCenterTransactionFlowClickListener(this,target));
    view = finder.findRequiredView(source, R.id.tv_discount_set, "method 'onClick'");
    view.setOnClickListener(new PersonalCenterDiscountSetClickListener(this,target));
    view = finder.findRequiredView(source, R.id.tv_personal_wallet, "method 'onClick'");
    view.setOnClickListener(new PersonalCenterPersonalWalletClickListener(this,target));
    view = finder.findRequiredView(source, R.id.tv_my_buy, "method 'onClick'");
    view.setOnClickListener(new PersonalCenterMyBuyClickListener(this,target));
    view = finder.findRequiredView(source, R.id.tv_my_address, "method 'onClick'");
    view.setOnClickListener(new PersonalCenterMyAddressClickListener(this,target));
    view = finder.findRequiredView(source, R.id.tv_my_evaluate, "method 'onClick'");
    view.setOnClickListener(new PersonalCenterMyEvaluateClickListener(this,target));
    view = finder.findRequiredView(source, R.id.tv_id_authenticate, "method 'onClick'");
    view.setOnClickListener(new PersonalCenterIdAuthenticateClickListener(this,target));
  }

  /**
   * Drops the three view references set by bind, so the fragment keeps no views after its view is
   * gone; PersonalCenterFragment reaches this through ButterKnife.unbind in onDestroyView.
   */
  @Override public void unbind(T target) {
    target.ivPersonalUserPic = null;
    target.tvStoreName = null;
    target.tvStoreDesc = null;
  }
}
