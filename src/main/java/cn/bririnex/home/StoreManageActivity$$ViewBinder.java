/*
 * Wires each view of the store-management screen into the matching field of a StoreManageActivity,
 * and clears those fields again. bind looks each id up in source with findRequiredView, which
 * fails with the quoted description when the view is absent, then casts it to the field's type.
 * The synopsis row also gets a click listener built from this binder and the target. unbind nulls
 * the same twelve fields.
 */
package cn.bririnex.home;

import android.view.View;

import butterknife.ButterKnife;

import cn.bririnex.saohe.R;

public class StoreManageActivity$$ViewBinder<T extends cn.bririnex.home.StoreManageActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * One shared view local is reused for every lookup. Because each lookup must succeed before
     * its cast, the first missing view stops binding, and the fields after it stay unassigned.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.vf_store_manage, "field 'vfStoreManage'");
        target.vfStoreManage = finder.castView(view, R.id.vf_store_manage, "field 'vfStoreManage'");
        view = finder.findRequiredView(source, R.id.tv_center, "field 'tvCenter'");
        target.tvCenter = finder.castView(view, R.id.tv_center, "field 'tvCenter'");
        view = finder.findRequiredView(source, R.id.tv_top_right, "field 'tvTopRight'");
        target.tvTopRight = finder.castView(view, R.id.tv_top_right, "field 'tvTopRight'");
        view = finder.findRequiredView(source, R.id.rl_top_right, "field 'rlTopRight'");
        target.rlTopRight = finder.castView(view, R.id.rl_top_right, "field 'rlTopRight'");
        view = finder.findRequiredView(source, R.id.iv_store_logo, "field 'ivStoreLogo'");
        target.ivStoreLogo = finder.castView(view, R.id.iv_store_logo, "field 'ivStoreLogo'");
        view = finder.findRequiredView(source, R.id.et_store_name, "field 'etStoreName'");
        target.etStoreName = finder.castView(view, R.id.et_store_name, "field 'etStoreName'");
        view = finder.findRequiredView(source, R.id.tv_store_synopsis, "field 'tvStoreSynopsis'");
        target.tvStoreSynopsis = finder.castView(view, R.id.tv_store_synopsis, "field 'tvStoreSynopsis'");
        view = finder.findRequiredView(source, R.id.et_custom_service_wechat, "field 'etCustomServiceWechat'");
        target.etCustomServiceWechat = finder.castView(view, R.id.et_custom_service_wechat, "field 'etCustomServiceWechat'");
        view = finder.findRequiredView(source, R.id.et_custom_service_weibo, "field 'etCustomServiceWeibo'");
        target.etCustomServiceWeibo = finder.castView(view, R.id.et_custom_service_weibo, "field 'etCustomServiceWeibo'");
        view = finder.findRequiredView(source, R.id.et_custom_service_qq, "field 'etCustomServiceQq'");
        target.etCustomServiceQq = finder.castView(view, R.id.et_custom_service_qq, "field 'etCustomServiceQq'");
        view = finder.findRequiredView(source, R.id.et_store_master_phone, "field 'etStoreMasterPhone'");
        target.etStoreMasterPhone = finder.castView(view, R.id.et_store_master_phone, "field 'etStoreMasterPhone'");
        view = finder.findRequiredView(source, R.id.et_store_master_qq, "field 'etStoreMasterQq'");
        target.etStoreMasterQq = finder.castView(view, R.id.et_store_master_qq, "field 'etStoreMasterQq'");
        // The synopsis row is not kept in a field. Its lookup description names the click method
        // instead of a field, and the listener gets both the binder and the target.
        view = finder.findRequiredView(source, R.id.rl_store_synopsis, "method 'click'");
        view.setOnClickListener(
                new StoreSynopsisClickListener(this, target)
        );
    }

    /**
     * Nulls every field that bind assigned, in the same order. It is meant to run after bind, once
     * the target should stop referencing its views.
     */
    @Override public void unbind(T target) {
        target.vfStoreManage = null;
        target.tvCenter = null;
        target.tvTopRight = null;
        target.rlTopRight = null;
        target.ivStoreLogo = null;
        target.etStoreName = null;
        target.tvStoreSynopsis = null;
        target.etCustomServiceWechat = null;
        target.etCustomServiceWeibo = null;
        target.etCustomServiceQq = null;
        target.etStoreMasterPhone = null;
        target.etStoreMasterQq = null;
    }
}
