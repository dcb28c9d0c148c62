/*
 * Connects the record screen's four @Bind fields to views in a layout. bind looks up each id in
 * source and casts the view to the field's type, and unbind clears the same fields. ButterKnife
 * selects this class for TransferAccountsRecordActivity by its name.
 */
package cn.bririnex.mine.wallet;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ViewFlipper;

import butterknife.ButterKnife;

import cn.bririnex.saohe.R;
import cn.bririnex.utils.CustomWTextView;

import com.yyq.xlistview.XListView;

public class TransferAccountsRecordActivity$$ViewBinder<T extends TransferAccountsRecordActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each id is required, so a layout lacking one makes findRequiredView fail with the quoted field
   * description instead of leaving the field null. A view of the wrong class fails in castView.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_center, "field 'tvCenter'");
    target.tvCenter = (CustomWTextView) finder.castView(view, R.id.tv_center, "field 'tvCenter'");
    view = finder.findRequiredView(source, R.id.ll_search, "field 'llSearch'");
    target.llSearch = (LinearLayout) finder.castView(view, R.id.ll_search, "field 'llSearch'");
    view = finder.findRequiredView(source, R.id.lv_transfer_accounts_record, "field 'lvTransferAccountsRecord'");
    target.lvTransferAccountsRecord = (XListView) finder.castView(view, R.id.lv_transfer_accounts_record, "field 'lvTransferAccountsRecord'");
    view = finder.findRequiredView(source, R.id.vf_transfer_accounts_record, "field 'vfTransferAccountsRecord'");
    target.vfTransferAccountsRecord = (ViewFlipper) finder.castView(view, R.id.vf_transfer_accounts_record, "field 'vfTransferAccountsRecord'");
  }

  @Override public void unbind(T target) {
    target.tvCenter = null;
    target.llSearch = null;
    target.lvTransferAccountsRecord = null;
    target.vfTransferAccountsRecord = null;
  }
}
