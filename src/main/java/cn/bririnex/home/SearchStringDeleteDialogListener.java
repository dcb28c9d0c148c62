/*
 * Handles the confirm dialog for deleting a search history entry. Confirm removes the entry at the
 * holder's position from the adapter's items and refreshes the history list. Cancel only dismisses
 * the dialog.
 */
package cn.bririnex.home;

import android.app.Dialog;

import cn.bririnex.utils.DialogUtil;

/**
 * 点击删除时弹出的确认对话框
 */
class SearchStringDeleteDialogListener implements DialogUtil.TipsDialogListener {
    final SearchActivity.SearchStringListViewAdapter.DeleteClickListener holder;

    SearchStringDeleteDialogListener(SearchActivity.SearchStringListViewAdapter.DeleteClickListener holder) {
        this.holder = holder;
    }

    @Override
    public void onConfirm(Dialog dialog) {
        holder.adapter.items.remove(holder.position);// 移除数据
        holder.adapter.activity.historyAdapter.notifyDataSetChanged();// 更新列表
    }

    @Override
    public void onCancel(Dialog dialog) {
        dialog.dismiss();
    }
}
