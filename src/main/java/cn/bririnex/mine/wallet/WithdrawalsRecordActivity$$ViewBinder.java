/*
 * Ties the withdrawal-record screen's title view, pager and tab strip to its layout. bind finds
 * each required view by id and casts it to the field's type, and unbind sets those three fields
 * back to null. The layout must already be set on source when bind runs.
 */
package cn.bririnex.mine.wallet;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.bririnex.saohe.R;

public class WithdrawalsRecordActivity$$ViewBinder<T extends WithdrawalsRecordActivity>
        implements ButterKnife.ViewBinder<T>
{

    public WithdrawalsRecordActivity$$ViewBinder()
    {
    }

    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source)
    {
        View view;
        // A missing view or a wrong widget type fails here, and the quoted field name labels the
        // error.
        view = finder.findRequiredView(source, R.id.tv_center, "field 'tvCenter'");
        target.tvCenter = (TextView) finder.castView(view, R.id.tv_center, "field 'tvCenter'");
        view = finder.findRequiredView(source, R.id.vp_withdrawals_record, "field 'vpWithdrawalsRecord'");
        target.vpWithdrawalsRecord = (ViewPager) finder.castView(view, R.id.vp_withdrawals_record, "field 'vpWithdrawalsRecord'");
        view = finder.findRequiredView(source, R.id.tb_top_tabStrip, "field 'tbTopTabStrip'");
        target.tbTopTabStrip = (TabLayout) finder.castView(view, R.id.tb_top_tabStrip, "field 'tbTopTabStrip'");
    }

    @Override
    public void unbind(T target)
    {
        target.tvCenter = null;
        target.vpWithdrawalsRecord = null;
        target.tbTopTabStrip = null;
    }
}
