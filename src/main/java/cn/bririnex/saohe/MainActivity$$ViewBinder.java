/*
 * Binds the views of MainActivity's layout to its annotated fields and releases them again. bind
 * uses the finder to look up each view by resource id within source, casts it to the field's
 * declared type and assigns it, one field at a time in declaration order. The quoted string names
 * the field, so a failed lookup or cast can report which one. unbind sets the same thirteen fields
 * back to null.
 */
package cn.bririnex.saohe;

import android.view.View;

import butterknife.ButterKnife;

/**
 * T may be MainActivity or any subclass, so the same binder fills the inherited fields of a
 * subclass instance.
 */
public class MainActivity$$ViewBinder<T extends MainActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * The layout must already be set on source; every view here is required, so an id absent from
   * the layout makes the finder fail at that step and the fields after it stay unassigned.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The single view variable is reused: each lookup is assigned to its field before the next
    // lookup overwrites it.
    view = finder.findRequiredView(source, R.id.main_viewpager, "field 'mainViewpager'");
    // castView returns the field's own type through generic inference, for example ViewPager here
    // and ImageView in the next pair.
    target.mainViewpager = finder.castView(view, R.id.main_viewpager, "field 'mainViewpager'");
    view = finder.findRequiredView(source, R.id.iv_flagship_store_page, "field 'ivFlagshipStore'");
    target.ivFlagshipStore = finder.castView(view, R.id.iv_flagship_store_page, "field 'ivFlagshipStore'");
    view = finder.findRequiredView(source, R.id.tv_flagship_store_page, "field 'tvFlagshipStore'");
    target.tvFlagshipStore = finder.castView(view, R.id.tv_flagship_store_page, "field 'tvFlagshipStore'");
    view = finder.findRequiredView(source, R.id.ll_flagship_store_page, "field 'llFlagshipStore'");
    target.llFlagshipStore = finder.castView(view, R.id.ll_flagship_store_page, "field 'llFlagshipStore'");
    view = finder.findRequiredView(source, R.id.iv_shopping_cart, "field 'ivShoppingCart'");
    target.ivShoppingCart = finder.castView(view, R.id.iv_shopping_cart, "field 'ivShoppingCart'");
    view = finder.findRequiredView(source, R.id.tv_shopping_cart, "field 'tvShoppingCart'");
    target.tvShoppingCart = finder.castView(view, R.id.tv_shopping_cart, "field 'tvShoppingCart'");
    view = finder.findRequiredView(source, R.id.ll_shopping_cart, "field 'llShoppingCart'");
    target.llShoppingCart = finder.castView(view, R.id.ll_shopping_cart, "field 'llShoppingCart'");
    view = finder.findRequiredView(source, R.id.iv_local_life, "field 'ivLocalLife'");
    target.ivLocalLife = finder.castView(view, R.id.iv_local_life, "field 'ivLocalLife'");
    view = finder.findRequiredView(source, R.id.tv_local_life, "field 'tvLocalLife'");
    target.tvLocalLife = finder.castView(view, R.id.tv_local_life, "field 'tvLocalLife'");
    view = finder.findRequiredView(source, R.id.ll_local_life, "field 'llLocalLife'");
    target.llLocalLife = finder.castView(view, R.id.ll_local_life, "field 'llLocalLife'");
    view = finder.findRequiredView(source, R.id.iv_personal_center, "field 'ivPersonalCenter'");
    target.ivPersonalCenter = finder.castView(view, R.id.iv_personal_center, "field 'ivPersonalCenter'");
    view = finder.findRequiredView(source, R.id.tv_personal_center, "field 'tvPersonalCenter'");
    target.tvPersonalCenter = finder.castView(view, R.id.tv_personal_center, "field 'tvPersonalCenter'");
    view = finder.findRequiredView(source, R.id.ll_personal_center, "field 'llPersonalCenter'");
    target.llPersonalCenter = finder.castView(view, R.id.ll_personal_center, "field 'llPersonalCenter'");
  }

  @Override public void unbind(T target) {
    // Every field is nulled, so activity code running after unbind must check for null, as
    // showPersonalCenterTab does.
    target.mainViewpager = null;
    target.ivFlagshipStore = null;
    target.tvFlagshipStore = null;
    target.llFlagshipStore = null;
    target.ivShoppingCart = null;
    target.tvShoppingCart = null;
    target.llShoppingCart = null;
    target.ivLocalLife = null;
    target.tvLocalLife = null;
    target.llLocalLife = null;
    target.ivPersonalCenter = null;
    target.tvPersonalCenter = null;
    target.llPersonalCenter = null;
  }
}
