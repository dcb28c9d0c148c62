/*
 * ButterKnife binder for the withdrawal record fragment. bind looks up the list and the flipper by
 * id and casts them into the target's fields. It also attaches the retry image to a click listener
 * that holds the target. unbind nulls the two fields.
 */
package cn.bririnex.mine.wallet;

import android.view.View;
import android.widget.ViewFlipper;

import butterknife.ButterKnife;

import cn.bririnex.saohe.R;

import com.yyq.xlistview.XListView;

public class WithdrawalsRecordFragment$$ViewBinder<T extends WithdrawalsRecordFragment> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.xlv_withdrawals_record, "field 'xlvWithdrawalsRecord'");
        target.xlvWithdrawalsRecord = finder.<XListView>castView(view, R.id.xlv_withdrawals_record, "field 'xlvWithdrawalsRecord'");
        view = finder.findRequiredView(source, R.id.vf_withdrawals_record, "field 'vfWithdrawalsRecord'");
        target.vfWithdrawalsRecord = finder.<ViewFlipper>castView(view, R.id.vf_withdrawals_record, "field 'vfWithdrawalsRecord'");
        // findRequiredView throws, naming the quoted description, when the id is missing from the
        // inflated layout. unbind leaves this retry listener on its view.
        view = finder.findRequiredView(source, R.id.iv_retry, "method 'onClick'");
        view.setOnClickListener(new WithdrawalsRecordClickListener(this, target));
    }

    @Override public void unbind(T target) {
        target.xlvWithdrawalsRecord = null;
        target.vfWithdrawalsRecord = null;
    }
}
