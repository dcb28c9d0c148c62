/*
 * Binds the profile fragment's layout into its fields and click handling. bind looks up each
 * required view by resource id in the given source, casts it into the matching field of the
 * target, and attaches a listener built from this binder and the target to every clickable view.
 * unbind clears the same twelve view fields. bind has to run before any of those fields is read,
 * and unbind once the views are no longer in use.
 */
package cn.bririnex.mine;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.bririnex.saohe.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class MineFragment$$ViewBinder<T extends MineFragment> implements ButterKnife.ViewBinder<T> {

    /**
     * findRequiredView fails at once when an id is missing rather than handing back null, and its
     * description string names the field or method that needed the view, so a layout lacking any
     * of these ids stops binding immediately.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.rlMime = finder.castView(finder.findRequiredView(source, R.id.rl_mime, "field 'rlMime'"), R.id.rl_mime, "field 'rlMime'");
        target.tvEstimateEarnings = finder.castView(finder.findRequiredView(source, R.id.tv_estimate_earnings, "field 'tvEstimateEarnings'"), R.id.tv_estimate_earnings, "field 'tvEstimateEarnings'");
        // When a view is both a field and a click target, it is kept in this local so one lookup
        // feeds both the cast and the listener. The same local is reused for every later view of
        // that kind.
        View view = finder.findRequiredView(source, R.id.ll_estimate_earnings, "field 'llEstimateEarnings' and method 'onClick'");
        target.llEstimateEarnings = finder.castView(view, R.id.ll_estimate_earnings, "field 'llEstimateEarnings'");
        // Each clickable view gets its own listener object, built from this binder and the target;
        // the description strings name onClick as the bound method.
        view.setOnClickListener(new MineFragmentEstimateEarningsListener(this, target));
        target.tvMyWallet = finder.castView(finder.findRequiredView(source, R.id.tv_my_wallet, "field 'tvMyWallet'"), R.id.tv_my_wallet, "field 'tvMyWallet'");
        view = finder.findRequiredView(source, R.id.ll_my_wallet, "field 'llMyWallet' and method 'onClick'");
        target.llMyWallet = finder.castView(view, R.id.ll_my_wallet, "field 'llMyWallet'");
        view.setOnClickListener(new MineFragmentMyWalletListener(this, target));
        target.tvMyOrder = finder.castView(finder.findRequiredView(source, R.id.tv_my_order, "field 'tvMyOrder'"), R.id.tv_my_order, "field 'tvMyOrder'");
        view = finder.findRequiredView(source, R.id.ll_my_order, "field 'llMyOrder' and method 'onClick'");
        target.llMyOrder = finder.castView(view, R.id.ll_my_order, "field 'llMyOrder'");
        view.setOnClickListener(new MineFragmentMyOrderListener(this, target));
        target.tvMyTeam = finder.castView(finder.findRequiredView(source, R.id.tv_my_team, "field 'tvMyTeam'"), R.id.tv_my_team, "field 'tvMyTeam'");
        view = finder.findRequiredView(source, R.id.ll_my_team, "field 'llMyTeam' and method 'onClick'");
        target.llMyTeam = finder.castView(view, R.id.ll_my_team, "field 'llMyTeam'");
        view.setOnClickListener(new MineFragmentMyTeamListener(this, target));
        view = finder.findRequiredView(source, R.id.iv_my_head, "field 'ivMyHead' and method 'onClick'");
        target.ivMyHead = finder.castView(view, R.id.iv_my_head, "field 'ivMyHead'");
        view.setOnClickListener(new MineFragmentMyHeadListener(this, target));
        target.llMineBottom1 = finder.castView(finder.findRequiredView(source, R.id.ll_mine_bottom_1, "field 'llMineBottom1'"), R.id.ll_mine_bottom_1, "field 'llMineBottom1'");
        target.llMineBottom2 = finder.castView(finder.findRequiredView(source, R.id.ll_mine_bottom_2, "field 'llMineBottom2'"), R.id.ll_mine_bottom_2, "field 'llMineBottom2'");
        // These six views have no field: they are looked up only to attach a listener, and nothing
        // keeps a reference to them afterwards.
        view = finder.findRequiredView(source, R.id.rl_top_right, "method 'onClick'");
        view.setOnClickListener(new MineFragmentTopRightListener(this, target));
        view = finder.findRequiredView(source, R.id.ll_referee_store, "method 'onClick'");
        view.setOnClickListener(new MineFragmentRefereeStoreListener(this, target));
        view = finder.findRequiredView(source, R.id.ll_evaluate_manage, "method 'onClick'");
        view.setOnClickListener(new MineFragmentEvaluateManageListener(this, target));
        view = finder.findRequiredView(source, R.id.ll_letter_of_authorization, "method 'onClick'");
        view.setOnClickListener(new MineFragmentLetterOfAuthorizationListener(this, target));
        view = finder.findRequiredView(source, R.id.ll_the_manager, "method 'onClick'");
        view.setOnClickListener(new MineFragmentTheManagerListener(this, target));
        view = finder.findRequiredView(source, R.id.ll_novice_tutorial, "method 'onClick'");
        view.setOnClickListener(new MineFragmentNoviceTutorialListener(this, target));
    }

    /**
     * Nulls exactly the twelve fields that bind assigned. The click listeners set on the views are
     * not removed here and stay attached to them.
     */
    @Override
    public void unbind(T target) {
        target.rlMime = null;
        target.tvEstimateEarnings = null;
        target.llEstimateEarnings = null;
        target.tvMyWallet = null;
        target.llMyWallet = null;
        target.tvMyOrder = null;
        target.llMyOrder = null;
        target.tvMyTeam = null;
        target.llMyTeam = null;
        target.ivMyHead = null;
        target.llMineBottom1 = null;
        target.llMineBottom2 = null;
    }
}
