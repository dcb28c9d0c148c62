/*
 * Tips-dialog callback. Confirm calls requestIntegral with true, "60" and 2 and does not dismiss
 * the dialog here; cancel only dismisses it.
 */
package cn.bririnex.mine;

import android.app.Dialog;

import cn.bririnex.utils.DialogUtil;

class RewardAmount60DialogListener
  implements DialogUtil.TipsDialogListener
{
  final RewardIntegralActivity activity;

  RewardAmount60DialogListener(RewardIntegralActivity activity)
  {
    this.activity = activity;
  }
  
  @Override
  public void onCancel(Dialog dialog)
  {
    dialog.dismiss();
  }
  
  @Override
  public void onConfirm(Dialog dialog)
  {
    this.activity.requestIntegral(true, "60", 2);
  }
}
