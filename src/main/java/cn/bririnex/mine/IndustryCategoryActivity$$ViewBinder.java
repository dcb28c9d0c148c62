/*
 * Wires IndustryCategoryActivity's three view fields to views found by id in the inflated layout,
 * and attaches a click listener to the top-left view. bind must run after the layout is set, and
 * unbind clears the fields afterwards.
 */
package cn.bririnex.mine;

import android.view.View;

import butterknife.ButterKnife;

import cn.bririnex.saohe.R;

public class IndustryCategoryActivity$$ViewBinder<T extends cn.bririnex.mine.IndustryCategoryActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is absent, and castView throws if the view is not of the
    // field's type; the quoted text names the field in that error.
    view = finder.findRequiredView(source, R.id.tv_center, "field 'tvCenter'");
    target.tvCenter = finder.castView(view, R.id.tv_center, "field 'tvCenter'");
    view = finder.findRequiredView(source, R.id.lv_industry_category, "field 'lvIndustryCategory'");
    target.lvIndustryCategory = finder.castView(view, R.id.lv_industry_category, "field 'lvIndustryCategory'");
    view = finder.findRequiredView(source, R.id.vf_industry_category, "field 'vfIndustryCategory'");
    target.vfIndustryCategory = finder.castView(view, R.id.vf_industry_category, "field 'vfIndustryCategory'");
    view = finder.findRequiredView(source, R.id.ll_top_left, "method 'onClick'");
    view.setOnClickListener(new IndustryCategoryClickListener(this, target));
  }

  @Override public void unbind(T target) {
    target.tvCenter = null;
    target.lvIndustryCategory = null;
    target.vfIndustryCategory = null;
  }
}
