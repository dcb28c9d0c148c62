/*
 * Connects MyAddressActivity's title bar, list and flipper fields to its layout. bind finds each
 * required view by resource ID in the source and casts it to the field type, and unbind clears the
 * same five fields.
 */
package cn.bririnex.mine;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import butterknife.ButterKnife;

import cn.bririnex.saohe.R;
import cn.bririnex.utils.CustomWTextView;

import com.yyq.xlistview.XListView;

public class MyAddressActivity$$ViewBinder<T extends MyAddressActivity> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_center, "field 'tvCenter'");
        target.tvCenter = finder.castView(view, R.id.tv_center, "field 'tvCenter'");
        view = finder.findRequiredView(source, R.id.tv_top_right, "field 'tvTopRight'");
        target.tvTopRight = finder.castView(view, R.id.tv_top_right, "field 'tvTopRight'");
        view = finder.findRequiredView(source, R.id.rl_top_right, "field 'rlTopRight'");
        target.rlTopRight = finder.castView(view, R.id.rl_top_right, "field 'rlTopRight'");
        view = finder.findRequiredView(source, R.id.lv_my_address, "field 'lvMyAddress'");
        // The list field is an XListView, so the view behind lv_my_address must be of that type or
        // castView reports an error naming 'lvMyAddress'.
        target.lvMyAddress = finder.castView(view, R.id.lv_my_address, "field 'lvMyAddress'");
        view = finder.findRequiredView(source, R.id.vf_my_address, "field 'vfMyAddress'");
        target.vfMyAddress = finder.castView(view, R.id.vf_my_address, "field 'vfMyAddress'");
    }

    @Override public void unbind(T target) {
        // Clears exactly the fields that bind set; any field added to bind needs a matching line
        // here.
        target.tvCenter = null;
        target.tvTopRight = null;
        target.rlTopRight = null;
        target.lvMyAddress = null;
        target.vfMyAddress = null;
    }
}
