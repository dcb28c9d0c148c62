/*
 * Connects the fragment's layout to its fields and clicks. bind looks up each required view by id
 * and casts it into the matching fragment field. It also attaches click listeners to four views.
 * unbind later clears the same four fields, so the fragment keeps no references to its views.
 */
package cn.bririnex.locallife;

import android.view.View;
import android.widget.GridView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import butterknife.ButterKnife;

import cn.bririnex.saohe.R;

import com.yyq.xlistview.XListView;

public class LocalLifeFragment$$ViewBinder<T extends LocalLifeFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup is required, so a layout without one of these ids fails here. The text passed
   * with each id names the field or method used in that failure message.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.gv_local_life_class, "field 'gvLocalLifeClass'");
    target.gvLocalLifeClass = finder.castView(view, R.id.gv_local_life_class, "field 'gvLocalLifeClass'");
    view = finder.findRequiredView(source, R.id.xlv_vicinity_local_life, "field 'xlvVicinityLocalLife'");
    target.xlvVicinityLocalLife = finder.castView(view, R.id.xlv_vicinity_local_life, "field 'xlvVicinityLocalLife'");
    view = finder.findRequiredView(source, R.id.tv_location_city, "field 'tvLocationCity' and method 'onClick'");
    target.tvLocationCity = finder.castView(view, R.id.tv_location_city, "field 'tvLocationCity'");
    view.setOnClickListener(new LocalLifeFragmentCityClickListener(this, target));
    view = finder.findRequiredView(source, R.id.vf, "field 'vf'");
    target.vf = finder.castView(view, R.id.vf, "field 'vf'");
    // The relocate, search and retry views get a listener but no field, so unbind has nothing to
    // clear for them.
    view = finder.findRequiredView(source, R.id.tv_location, "method 'onClick'");
    view.setOnClickListener(new LocalLifeFragmentRelocateClickListener(this, target));
    view = finder.findRequiredView(source, R.id.ll_seller_search_target, "method 'onClick'");
    view.setOnClickListener(new LocalLifeFragmentSearchClickListener(this, target));
    view = finder.findRequiredView(source, R.id.ll_retry, "method 'onClick'");
    view.setOnClickListener(new LocalLifeFragmentRetryClickListener(this, target));
  }

  @Override public void unbind(T target) {
    target.gvLocalLifeClass = null;
    target.xlvVicinityLocalLife = null;
    target.tvLocationCity = null;
    target.vf = null;
  }
}
