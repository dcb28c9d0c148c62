/*
 * Wires ShoppingCartFragment's layout to its fields and clicks: bind finds each required view by
 * id in the source, casts it to the field's type and assigns it to the target. The four clickable
 * views each get a debouncing listener that calls the fragment's onClick; the retry image gets
 * only the listener, no field. unbind clears the seven view fields, so the fragment's response
 * handlers can tell from a null list view that its view is gone.
 */
package cn.bririnex.shopping;

import android.view.View;
import android.widget.TextView;
import android.widget.ViewFlipper;

import butterknife.ButterKnife;

import cn.bririnex.saohe.R;

import com.yyq.xlistview.XListView;

public class ShoppingCartFragment$$ViewBinder<T extends ShoppingCartFragment>
  implements ButterKnife.ViewBinder<T>
{
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source)
  {
    target.xlvMyShoppingCart = ((XListView)finder.castView((View)finder.findRequiredView(source, R.id.xlv_my_shopping_cart, "field 'xlvMyShoppingCart'"), R.id.xlv_my_shopping_cart, "field 'xlvMyShoppingCart'"));
    target.vfMyShoppingCart = ((ViewFlipper)finder.castView((View)finder.findRequiredView(source, R.id.vf_my_shopping_cart, "field 'vfMyShoppingCart'"), R.id.vf_my_shopping_cart, "field 'vfMyShoppingCart'"));
    target.tvAllSelect = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_all_select, "field 'tvAllSelect'"), R.id.tv_all_select, "field 'tvAllSelect'"));
    target.tvProductPriceCount = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_product_price_count, "field 'tvProductPriceCount'"), R.id.tv_product_price_count, "field 'tvProductPriceCount'"));
    // One lookup serves both as the field and as the click target; the description names both uses
    // for the lookup's error message.
    View view = (View)finder.findRequiredView(source, R.id.tv_go_account, "field 'tvGoAccount' and method 'onClick'");
    target.tvGoAccount = ((TextView)finder.castView(view, R.id.tv_go_account, "field 'tvGoAccount'"));
    view.setOnClickListener(new GoAccountClickListener(this, target));
    view = (View)finder.findRequiredView(source, R.id.tv_cart_edit, "field 'tvCartEdit' and method 'onClick'");
    target.tvCartEdit = ((TextView)finder.castView(view, R.id.tv_cart_edit, "field 'tvCartEdit'"));
    view.setOnClickListener(new CartEditClickListener(this, target));
    view = (View)finder.findRequiredView(source, R.id.tv_left_text, "field 'tvLeftText' and method 'onClick'");
    target.tvLeftText = ((TextView)finder.castView(view, R.id.tv_left_text, "field 'tvLeftText'"));
    view.setOnClickListener(new LeftTextClickListener(this, target));
    ((View)finder.findRequiredView(source, R.id.iv_retry, "method 'onClick'")).setOnClickListener(new RetryClickListener(this, target));
  }

  @Override
  public void unbind(T target)
  {
    // Only the field references are cleared; listeners set in bind stay on the views.
    target.xlvMyShoppingCart = null;
    target.vfMyShoppingCart = null;
    target.tvAllSelect = null;
    target.tvProductPriceCount = null;
    target.tvGoAccount = null;
    target.tvCartEdit = null;
    target.tvLeftText = null;
  }
}
