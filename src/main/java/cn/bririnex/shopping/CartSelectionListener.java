/*
 * Mirrors the adapter's selection in the fragment footer: the all-select icon follows allSelected,
 * and the checkout label is rebuilt from the selected count.
 */
package cn.bririnex.shopping;

import cn.bririnex.home.ShoppingCartListAdapter;
import cn.bririnex.saohe.R;

// 商品列表item的图标是否选择监听
class CartSelectionListener
  implements ShoppingCartListAdapter.ItemSelectionListener
{
  final ShoppingCartFragment fragment;

  CartSelectionListener(ShoppingCartFragment fragment)
  {
    this.fragment = fragment;
  }

  @Override
  public void onSelectionChanged(int selectCount, boolean allSelected)
  {
    if (allSelected) {
      fragment.tvAllSelect.setCompoundDrawablesWithIntrinsicBounds(
              fragment.getResources().getDrawable(R.mipmap.icon_select_yes), null,
              null, null);
    } else {
      fragment.tvAllSelect.setCompoundDrawablesWithIntrinsicBounds(
              fragment.getResources().getDrawable(R.mipmap.icon_not_select_pic), null,
              null, null);
    }
    /*根据选择的商品更新购买按钮的上的数量文字*/
    if (!fragment.editMode)
      fragment.tvGoAccount.setText(fragment.getString(R.string.go_account_str, String.valueOf(selectCount)));
    // Stored even in edit mode, where the button shows the delete text, so toggleEditMode can
    // restore a current label; e.g. 3 selected fills go_account_str with "3".
    fragment.goAccountText = fragment.getString(R.string.go_account_str, String.valueOf(selectCount));
  }
}
