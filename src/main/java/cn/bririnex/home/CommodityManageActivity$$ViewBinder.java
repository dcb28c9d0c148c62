/*
 * Connects each view field of CommodityManageActivity to the view with the matching resource id
 * inside the given source, and releases those fields again. bind looks every id up with
 * findRequiredView, passing a field description used to report a missing view, then castView
 * assigns it with the field's declared type. unbind sets the same seven fields back to null, so it
 * belongs after bind and leaves the activity holding no views.
 */
package cn.bririnex.home;

import android.view.View;

import butterknife.ButterKnife;

import cn.bririnex.saohe.R;

public class CommodityManageActivity$$ViewBinder<T extends CommodityManageActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * Each id is required: if any of the seven is absent from source, the finder reports it by the
     * quoted field name instead of leaving the field null.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_center, "field 'tvCenter'");
        target.tvCenter = finder.castView(view, R.id.tv_center, "field 'tvCenter'");
        view = finder.findRequiredView(source, R.id.tv_top_right, "field 'tvTopRight'");
        target.tvTopRight = finder.castView(view, R.id.tv_top_right, "field 'tvTopRight'");
        view = finder.findRequiredView(source, R.id.rl_top_right, "field 'rlTopRight'");
        target.rlTopRight = finder.castView(view, R.id.rl_top_right, "field 'rlTopRight'");
        view = finder.findRequiredView(source, R.id.ll_search, "field 'llSearch'");
        target.llSearch = finder.castView(view, R.id.ll_search, "field 'llSearch'");
        view = finder.findRequiredView(source, R.id.vf_commodity_manage, "field 'vfCommodityManage'");
        target.vfCommodityManage = finder.castView(view, R.id.vf_commodity_manage, "field 'vfCommodityManage'");
        view = finder.findRequiredView(source, R.id.gv_product_manage, "field 'gvProductManage'");
        target.gvProductManage = finder.castView(view, R.id.gv_product_manage, "field 'gvProductManage'");
        view = finder.findRequiredView(source, R.id.refresh_view, "field 'refreshView'");
        target.refreshView = finder.castView(view, R.id.refresh_view, "field 'refreshView'");
    }

    /**
     * Clears exactly the fields bind assigned; the views themselves are not touched.
     */
    @Override public void unbind(T target) {
        target.tvCenter = null;
        target.tvTopRight = null;
        target.rlTopRight = null;
        target.llSearch = null;
        target.vfCommodityManage = null;
        target.gvProductManage = null;
        target.refreshView = null;
    }
}
