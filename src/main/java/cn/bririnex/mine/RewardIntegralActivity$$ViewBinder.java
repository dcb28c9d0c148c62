/*
 * Fills six view fields of a RewardIntegralActivity from a source view tree and attaches click
 * listeners to its two operation buttons; unbind sets those fields back to null. Every lookup is a
 * required-view call, so the layout must contain all six ids or binding fails at the missing one.
 */
package cn.bririnex.mine;

import android.view.View;

import butterknife.ButterKnife;

import cn.bririnex.saohe.R;

public class RewardIntegralActivity$$ViewBinder<T extends RewardIntegralActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        target.tvCenter = finder.castView((View) finder.findRequiredView(source, R.id.tv_center, "field 'tvCenter'"), R.id.tv_center, "field 'tvCenter'");
        target.vfRewardIntegral = finder.castView((View) finder.findRequiredView(source, R.id.vf_reward_integral, "field 'vfRewardIntegral'"), R.id.vf_reward_integral, "field 'vfRewardIntegral'");
        target.tvRewardIntegral = finder.castView((View) finder.findRequiredView(source, R.id.tv_reward_integral, "field 'tvRewardIntegral'"), R.id.tv_reward_integral, "field 'tvRewardIntegral'");
        // One lookup of the operation button serves both the field below and the click listener,
        // which is why it is kept in a local.
        View view = (View) finder.findRequiredView(source, R.id.tv_integral_operational, "field 'tvIntegralOperational' and method 'integralOperational'");
        target.tvIntegralOperational = finder.castView(view, R.id.tv_integral_operational, "field 'tvIntegralOperational'");
        view.setOnClickListener(new RewardIntegralOperationalClickListener(this, target));
        target.tvWaitIntegral = finder.castView((View) finder.findRequiredView(source, R.id.tv_wait_integral, "field 'tvWaitIntegral'"), R.id.tv_wait_integral, "field 'tvWaitIntegral'");
        // The local is reused for the second button, since the first button's listener is already
        // attached.
        view = (View) finder.findRequiredView(source, R.id.tv_wait_integral_operational, "field 'tvWaitIntegralOperational' and method 'integralOperational'");
        target.tvWaitIntegralOperational = finder.castView(view, R.id.tv_wait_integral_operational, "field 'tvWaitIntegralOperational'");
        view.setOnClickListener(new RewardIntegralWaitOperationalClickListener(this, target));
    }

    @Override
    public void unbind(T target) {
        // Only the six fields are cleared; the views keep the listeners set in bind.
        target.tvCenter = null;
        target.vfRewardIntegral = null;
        target.tvRewardIntegral = null;
        target.tvIntegralOperational = null;
        target.tvWaitIntegral = null;
        target.tvWaitIntegralOperational = null;
    }
}
