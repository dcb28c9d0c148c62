/*
 * Binds FeedbackActivity's title text and feedback input from the given source, failing if either
 * id is missing; unbind clears both fields.
 */
package cn.bririnex.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.bririnex.saohe.R;

public class FeedbackActivity$$ViewBinder<T extends FeedbackActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_center, "field 'tvCenter'");
    target.tvCenter = finder.castView(view, R.id.tv_center, "field 'tvCenter'");
    view = finder.findRequiredView(source, R.id.et_feedback, "field 'etFeedback'");
    target.etFeedback = finder.castView(view, R.id.et_feedback, "field 'etFeedback'");
  }

  /**
   * After unbind both fields are null, so later code must not read them.
   */
  @Override public void unbind(T target) {
    target.tvCenter = null;
    target.etFeedback = null;
  }
}
