/*
 * Binds the five views of a bank card row to the fields of BankCardListAdapter.ViewHolder and
 * releases them again. bind finds each id in the source with findRequiredView, which receives a
 * field description for its error message, then casts the view to the field's type. unbind sets
 * every field back to null, so the holder no longer refers to the row's views.
 */
package cn.bririnex.mine.wallet;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.bririnex.saohe.R;

public class BankCardListAdapter$ViewHolder$$ViewBinder<T extends BankCardListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_bank_photo1, "field 'ivBankPhoto1'");
    target.ivBankPhoto1 = finder.castView(view, R.id.iv_bank_photo1, "field 'ivBankPhoto1'");
    view = finder.findRequiredView(source, R.id.iv_bank_photo2, "field 'ivBankPhoto2'");
    target.ivBankPhoto2 = finder.castView(view, R.id.iv_bank_photo2, "field 'ivBankPhoto2'");
    view = finder.findRequiredView(source, R.id.tv_bank_name, "field 'tvBankName'");
    target.tvBankName = finder.castView(view, R.id.tv_bank_name, "field 'tvBankName'");
    view = finder.findRequiredView(source, R.id.tv_bank_type, "field 'tvBankType'");
    target.tvBankType = finder.castView(view, R.id.tv_bank_type, "field 'tvBankType'");
    view = finder.findRequiredView(source, R.id.tv_bank_card_number, "field 'tvBankCardNumber'");
    target.tvBankCardNumber = finder.castView(view, R.id.tv_bank_card_number, "field 'tvBankCardNumber'");
  }

  @Override public void unbind(T target) {
    target.ivBankPhoto1 = null;
    target.ivBankPhoto2 = null;
    target.tvBankName = null;
    target.tvBankType = null;
    target.tvBankCardNumber = null;
  }
}
