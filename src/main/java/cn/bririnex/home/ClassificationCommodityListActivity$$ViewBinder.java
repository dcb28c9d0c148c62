/*
 * Copies seven views from a layout into the fields of a classification commodity list activity,
 * and later clears them. bind looks up each view by its resource id through the finder and casts
 * it to the field's declared type. If an id is missing, the lookup fails and reports the quoted
 * field description. unbind sets the same seven fields back to null, so the target holds no views
 * once unbound. The fields are only usable between the two calls.
 */
package cn.bririnex.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import butterknife.ButterKnife;

import cn.bririnex.saohe.R;

import com.zeno.gridviewloadmore.PullToRefreshLayout;
import com.zeno.gridviewloadmore.PullableGridView;

public class ClassificationCommodityListActivity$$ViewBinder<T extends ClassificationCommodityListActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * The source is whatever the finder searches, such as an activity or a root view. Each line
     * pairs one id with the one field it fills.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.tvCenter = finder.castView((View) finder.findRequiredView(source, R.id.tv_center, "field 'tvCenter'"), R.id.tv_center, "field 'tvCenter'");
        target.ivTopRight = finder.castView((View) finder.findRequiredView(source, R.id.iv_top_right, "field 'ivTopRight'"), R.id.iv_top_right, "field 'ivTopRight'");
        target.tvTopRight = finder.castView((View) finder.findRequiredView(source, R.id.tv_top_right, "field 'tvTopRight'"), R.id.tv_top_right, "field 'tvTopRight'");
        target.rlTopRight = finder.castView((View) finder.findRequiredView(source, R.id.rl_top_right, "field 'rlTopRight'"), R.id.rl_top_right, "field 'rlTopRight'");
        target.vfClassificationDetail = finder.castView((View) finder.findRequiredView(source, R.id.vf_classification_detail, "field 'vfClassificationDetail'"), R.id.vf_classification_detail, "field 'vfClassificationDetail'");
        target.gvClassProduct = finder.castView((View) finder.findRequiredView(source, R.id.gv_class_product, "field 'gvClassProduct'"), R.id.gv_class_product, "field 'gvClassProduct'");
        target.refreshView = finder.castView((View) finder.findRequiredView(source, R.id.refresh_view, "field 'refreshView'"), R.id.refresh_view, "field 'refreshView'");
    }

    /**
     * Nulls exactly the fields that bind filled. After this, any use of them in the target fails
     * with a null reference.
     */
    @Override public void unbind(T target) {
        target.tvCenter = null;
        target.ivTopRight = null;
        target.tvTopRight = null;
        target.rlTopRight = null;
        target.vfClassificationDetail = null;
        target.gvClassProduct = null;
        target.refreshView = null;
    }
}
