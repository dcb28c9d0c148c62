/*
 * Shows a grid of merchant industry categories that are fetched from a remote API and cached in a
 * static list shared by every instance of the screen. onCreate binds the views, then initView
 * either requests the list or, if the cache is already filled, shows it at once. The response
 * handler refills the cache with a synthetic leading entry and refreshes the adapter, which reads
 * that same list. A ViewFlipper switches between three children: index 0 before a retry, 1 once
 * categories are shown, and 2 after a failure or an empty reply.
 */
package cn.bririnex.home;

import cz.msebera.android.httpclient.Header;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.bririnex.base.BaseActivity;
import cn.bririnex.base.BaseApplication;
import cn.bririnex.beans.AllCategoryList;
import cn.bririnex.beans.CategoryBean;
import cn.bririnex.http.ApiClient;
import cn.bririnex.http.BaseResponseHandler;
import cn.bririnex.saohe.R;
import cn.bririnex.utils.AndroidUtils;
import cn.bririnex.utils.CustomWTextView;

import java.util.ArrayList;
import java.util.List;

public class AllCategoryActivity extends BaseActivity {
    @Bind(R.id.ll_top_left)
    LinearLayout llTopLeft;
    @Bind(R.id.tv_center)
    CustomWTextView tvCenter;
    @Bind(R.id.gv_all_category)
    GridView gvAllCategory;
    @Bind(R.id.vf_all_category)
    ViewFlipper vfAllCategory;
    private AllCategoryAdapter adapter;
    /**
     * Being static, the list outlives the activity, so a later visit finds it filled and skips the
     * request.
     */
    private static List<CategoryBean> categories = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_all_category);
        ButterKnife.bind(this);
        initView();
        initListener();
    }

    @Override
    protected void initView() {
        tvCenter.setText("全部分类");
        loadCategories();
        adapter = new AllCategoryAdapter();
        gvAllCategory.setAdapter(adapter);
        gvAllCategory.setOnScrollListener(BaseApplication.getInstance().getScrollListener());
    }

    private void loadCategories() {
        // An empty cache, including one left empty by an earlier failure, means a new request;
        // otherwise the cached list is shown without contacting the server.
        if (categories.isEmpty()) {
            ApiClient.get("http://open.merchant-portal.example/api/MerchantIndustry" ,
                    null, new CategoryResponseHandler(context, false));
        } else {
            vfAllCategory.setDisplayedChild(1);
        }
    }

    class CategoryResponseHandler extends BaseResponseHandler {

        public CategoryResponseHandler(Context context ,boolean isShowDialog) {
            super(context ,isShowDialog);
        }

        @Override
        public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
            super.onFailure(statusCode, headers, responseBody, error);
            showToast("网络错误 ，请稍后重试");
            // Child 2 is also reached on an empty reply, and the retry case in onClick leaves it.
            vfAllCategory.setDisplayedChild(2);
        }

        @Override
        protected void handleResponse(String response) {
            AllCategoryList result = AndroidUtils.parseJsonObject(response, AllCategoryList.class);
            if (AndroidUtils.isNotNull(result)) {
                // A reply counts only when its status is 1, its list is non-null and its total is
                // above zero; clearing first keeps a reload from duplicating entries.
                if ( result.getCustomStatus() == 1 && result.getResult() != null && result.getTotal() > 0) {
                    categories.clear();
                    vfAllCategory.setDisplayedChild(1);
                    // Leading "all categories" entry placed before the server list
                    CategoryBean category = new CategoryBean();
                    category.setId("");
                    category.setIndustryIcon("http://open.merchant-portal.example/content/icon/all_type.png");
                    category.setIndustryID("00000000-0000-0000-0000-000000000000");
                    category.setIndustryName("全部分类");
                    // Index 0 puts this entry first, so a reply of 12 industries shows 13 cells.
                    categories.add(0, category);
                    categories.addAll(result.getResult());
                    adapter.notifyDataSetChanged();
                } else {
                    vfAllCategory.setDisplayedChild(2);
                    showToast("没有分类");
                }
            }
        }
    }

    /**
     * The back container closes the screen; retry flips to child 0 and reloads, which with an
     * empty cache sends the request again.
     */
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_top_left:
                finish();
                break;
            case R.id.iv_retry:
                vfAllCategory.setDisplayedChild(0);
                loadCategories();
                break;
        }
    }

    @Override
    protected void initListener() {
        gvAllCategory.setOnItemClickListener(new CategoryItemClickListener(this));
    }

    class AllCategoryAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return categories.size();
        }

        @Override
        public Object getItem(int position) {
            return categories.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            CategoryBean c = categories.get(position);
            // New cells are inflated and keep their holder in the view tag; recycled cells reuse
            // that holder.
            if (convertView == null) {
                convertView = getLayoutInflater().inflate(R.layout.item_gv_all_category, parent, false);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            // Each cell is made square at a third of the screen width on every bind; at 1080
            // pixels wide that is 1080 * 0.33 = 356.4, truncated to 356.
            holder.rlCategoryItem.getLayoutParams().height = (int) (BaseApplication.getInstance().getScreenWidth() * 0.33);
            holder.rlCategoryItem.getLayoutParams().width = (int) (BaseApplication.getInstance().getScreenWidth() * 0.33);
            // Icon and name are set on every call because a recycled cell may still show another
            // category.
            BaseApplication.getInstance().getImageLoader().displayImage(c.getIndustryIcon(), holder.ivCategoryIcon);
            holder.tvCategoryName.setText(c.getIndustryName());

            return convertView;
        }

        class ViewHolder {
            @Bind(R.id.iv_category_icon)
            ImageView ivCategoryIcon;
            @Bind(R.id.tv_category_name)
            TextView tvCategoryName;
            @Bind(R.id.rl_category_item)
            RelativeLayout rlCategoryItem;

            ViewHolder(View view) {
                ButterKnife.bind(this, view);
            }
        }
    }


}
