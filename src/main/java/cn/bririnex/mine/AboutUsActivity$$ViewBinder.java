/*
 * Binds AboutUsActivity's web view, back button and title from the layout by ID, and hooks the
 * back button to an AboutUsClickListener; unbind nulls the same three fields.
 */
package cn.bririnex.mine;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import cn.bririnex.saohe.R;
import cn.bririnex.utils.CustomWTextView;

public class AboutUsActivity$$ViewBinder<T extends AboutUsActivity> implements ButterKnife.ViewBinder<T> {
	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		target.wvAboutUs = finder.castView(finder.findRequiredView(source, R.id.wv_about_us, "field 'wvAboutUs'"), R.id.wv_about_us, "field 'wvAboutUs'");
		View view;
		// findRequiredView reports the description string when the ID is missing, and the same
		// view object gets both the field cast and the click listener.
		view = finder.findRequiredView(source, R.id.ll_top_left, "field 'llTopLeft' and method 'onClick'");
		target.llTopLeft = finder.castView(view, R.id.ll_top_left, "field 'llTopLeft'");
		view.setOnClickListener(new AboutUsClickListener(this, target));
		target.tvCenter = finder.castView(finder.findRequiredView(source, R.id.tv_center, "field 'tvCenter'"), R.id.tv_center, "field 'tvCenter'");
	}

	@Override
	public void unbind(T target) {
		target.wvAboutUs = null;
		target.llTopLeft = null;
		target.tvCenter = null;
	}
}
