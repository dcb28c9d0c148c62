/*
 * Connects DiscountSettingActivity to its inflated layout: bind finds each required view by id,
 * casts it into the matching field of the activity and puts a click listener on three clickable
 * views, and unbind clears the fields again. bind must run after the layout exists, because each
 * findRequiredView call fails when its id is missing.
 */
package cn.bririnex.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.bririnex.saohe.R;
import cn.bririnex.utils.CustomWTextView;

public class DiscountSettingActivity$$ViewBinder<T extends DiscountSettingActivity> implements ButterKnife.ViewBinder<T> {

    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_center, "field 'tvCenter'");
        target.tvCenter = finder.castView(view, R.id.tv_center, "field 'tvCenter'");
        view = finder.findRequiredView(source, R.id.tv_top_right, "field 'tvTopRight'");
        target.tvTopRight = finder.castView(view, R.id.tv_top_right, "field 'tvTopRight'");
        // The top-right container is both stored in a field and given a click listener, so one
        // lookup serves both uses, and the description names both for the error message.
        view = finder.findRequiredView(source, R.id.rl_top_right, "field 'rlTopRight' and method 'onClick'");
        target.rlTopRight = finder.castView(view, R.id.rl_top_right, "field 'rlTopRight'");
        view.setOnClickListener(new DiscountSettingClickListener(this, target));
        view = finder.findRequiredView(source, R.id.tv_show_date, "field 'tvShowDate'");
        target.tvShowDate = finder.castView(view, R.id.tv_show_date, "field 'tvShowDate'");
        view = finder.findRequiredView(source, R.id.et_discount_number, "field 'etDiscountNumber'");
        target.etDiscountNumber = finder.castView(view, R.id.et_discount_number, "field 'etDiscountNumber'");
        view = finder.findRequiredView(source, R.id.ll_top_left, "method 'onClick'");
        view.setOnClickListener(new DiscountSettingSaveClickListener(this, target));
        view = finder.findRequiredView(source, R.id.ll_set_discount_date, "method 'onClick'");
        view.setOnClickListener(new DiscountSettingCancelClickListener(this, target));
    }

    /**
     * Only the five fields are cleared; the click listeners set in bind stay on their views.
     */
    @Override public void unbind(T target) {
        target.tvCenter = null;
        target.tvTopRight = null;
        target.rlTopRight = null;
        target.tvShowDate = null;
        target.etDiscountNumber = null;
    }
}
