/*
 * Connects ModifyPwdActivity's five view fields to the views of its layout. bind looks each one up
 * by resource ID in the given source and casts it to the field's declared type. unbind sets the
 * same five fields back to null so the activity no longer holds them.
 */
package cn.bririnex.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.bririnex.saohe.R;

public class ModifyPwdActivity$$ViewBinder<T extends ModifyPwdActivity> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, T target, Object source) {
        View view;
        // findRequiredView fails with an error naming the quoted field when the ID is absent from
        // the source, so every listed ID must exist in the layout.
        view = finder.findRequiredView(source, R.id.tv_center, "field 'tvCenter'");
        target.tvCenter = finder.castView(view, R.id.tv_center, "field 'tvCenter'");
        view = finder.findRequiredView(source, R.id.et_current_pwd, "field 'etCurrentPwd'");
        target.etCurrentPwd = finder.castView(view, R.id.et_current_pwd, "field 'etCurrentPwd'");
        view = finder.findRequiredView(source, R.id.et_new_pwd, "field 'etNewPwd'");
        target.etNewPwd = finder.castView(view, R.id.et_new_pwd, "field 'etNewPwd'");
        view = finder.findRequiredView(source, R.id.et_confirm_pwd, "field 'etConfirmPwd'");
        target.etConfirmPwd = finder.castView(view, R.id.et_confirm_pwd, "field 'etConfirmPwd'");
        view = finder.findRequiredView(source, R.id.tv_confirm_modify, "field 'tvConfirmModify'");
        target.tvConfirmModify = finder.castView(view, R.id.tv_confirm_modify, "field 'tvConfirmModify'");
    }

    @Override public void unbind(T target) {
        target.tvCenter = null;
        target.etCurrentPwd = null;
        target.etNewPwd = null;
        target.etConfirmPwd = null;
        target.tvConfirmModify = null;
    }
}
