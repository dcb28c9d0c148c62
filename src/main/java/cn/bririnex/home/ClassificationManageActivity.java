/*
 * Shows the shop's goods classifications in a paged pull-to-refresh list and lets the user add,
 * edit, delete, open or mark each one for display. Data flows from loadData through a GET request
 * to ListCallback, which fills the shared entities list that MyListAdapter renders. A request tag
 * of 1 replaces the list and switches the flipper, while a tag of 2 appends a page. pageIndex,
 * noMoreData and loading are shared across these steps. Row toggles send a PUT whose
 * ToggleCallback updates the entity, and the static needRefresh makes onResume reload from page 0.
 */
package cn.bririnex.home;

import cz.msebera.android.httpclient.Header;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.bririnex.base.BaseActivity;
import cn.bririnex.base.BaseApplication;
import cn.bririnex.beans.BaseBean;
import cn.bririnex.beans.ClassificationManage;
import cn.bririnex.beans.ClassificationManageResultEntity;
import cn.bririnex.http.ApiClient;
import cn.bririnex.http.BaseResponseHandler;
import cn.bririnex.saohe.R;
import cn.bririnex.utils.AndroidUtils;
import cn.bririnex.utils.CustomWTextView;
import cn.bririnex.utils.DialogUtil;

import com.baoyz.pg.PG;
import com.loopj.android.http.RequestParams;
import com.yyq.xlistview.XListView;
import com.zcw.togglebutton.ToggleButton;

import java.util.ArrayList;
import java.util.List;

/**
 * 分类管理
 *
 */
public class ClassificationManageActivity extends BaseActivity implements XListView.IXListViewListener {
    /**
     * Negative markers passed under intent key "1" so OperationClassificationNameActivity can tell
     * a new classification from an edit.
     */
    public static final int ADD_TYPE = -100;
    public static final int EDIT_TYPE = -200;
    @Bind(R.id.tv_center)
    CustomWTextView tvCenter;
    @Bind(R.id.tv_top_right)
    TextView tvTopRight;
    @Bind(R.id.rl_top_right)
    RelativeLayout rlTopRight;
    @Bind(R.id.vf_classification_manage)
    ViewFlipper vfClassificationManage;
    @Bind(R.id.lv_classification_manage)
    XListView lvClassificationManage;
    private MyListAdapter adapter;
    /**
     * Holds shopID and pageSize for every list request; loadData overwrites pageIndex on it before
     * each call.
     */
    private RequestParams requestParams;
    List<ClassificationManageResultEntity> entities;

    /**
     * Zero-based index of the next page to request. It is reset to 0 before any full reload and
     * incremented only after a page arrives with results.
     */
    private int pageIndex = 0;

    /**
     * Set when a load-more returns nothing; cleared only by a successful tag-1 load, so further
     * load-mores stop at the client until then.
     */
    private boolean noMoreData = false;
    /**
     * Guards against overlapping load-more requests; set right after the request starts and
     * cleared in ListCallback.onFinish.
     */
    private boolean loading = false;
    /**
     * Static so other screens and the toggle callback can ask this activity to reload from page 0
     * the next time it resumes.
     */
    public static boolean needRefresh = false;

    private ListCallback loadCallback;

    /**
     * Listeners are set before initViews, because initViews issues the first request and the list
     * must already report refresh and load-more events to this activity.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        super.setContentView(R.layout.classification_manage_activity);
        initListeners();
        initViews();
    }

    @Override
    protected void initListeners() {
        lvClassificationManage.setXListViewListener(this);
    }

    @Override
    protected void initViews() {
        tvCenter.setText(R.string.classification_manage);
        rlTopRight.setVisibility(View.VISIBLE);
        tvTopRight.setText(R.string.added_classification);

        lvClassificationManage.setPullLoadEnable(true);
        lvClassificationManage.setPullRefreshEnable(true);

        entities = new ArrayList<ClassificationManageResultEntity>();
        adapter = new MyListAdapter();
        lvClassificationManage.setAdapter(adapter);
        // 回到首页应该刷新
        MyStoreFragment.needsRefresh = true;

        // One shared callback serves every list request; it reads the tag passed to ApiClient.get
        // to tell a full load from an appended page.
        loadCallback = new ListCallback(context, false);
        requestParams = new RequestParams("shopID", BaseApplication.getInstance().getUserInfo().getShopId());
        // Five items per page, so pageIndex 2 asks for items 10 to 14.
        requestParams.put("pageSize", 5);  // 每页5项
        // First load uses tag 1 with pageIndex 0, replacing the list and switching the flipper.
        loadData(1);
    }

    /***
     * tag2是callback里要用来区别的
     */
    private void loadData(int tag2) {
        requestParams.put("pageIndex", pageIndex);
        ApiClient.get("http://service.example/api/ShopPromotionGoodsClassifys", requestParams, loadCallback, tag2);
    }

    /**
     * Back closes the screen. Retry shows flipper child 0 and reloads from page 0. The top-right
     * button opens the name editor with ADD_TYPE, a hint string under "2" and a title under "3".
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_top_left:
                finish();
                break;
            case R.id.iv_retry:
                vfClassificationManage.setDisplayedChild(0);
                pageIndex = 0;
                loadData(1);
                break;
            case R.id.rl_top_right:
                Intent intent = new Intent(this, OperationClassificationNameActivity.class);
                intent.putExtra("1", ADD_TYPE);
                intent.putExtra("2", "请输入分类名称");
                intent.putExtra("3", "新建分类");
                startActivity(intent);
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Cleared before reloading, so one request to refresh causes exactly one reload even if
        // onResume runs again.
        if (needRefresh) {
            needRefresh = false;
            vfClassificationManage.setDisplayedChild(0);
            pageIndex = 0;
            loadData(1);
        }
    }

    /**
     * Pull-down restarts at page 0 with tag 1, so the response replaces the whole list.
     */
    @Override
    public void onRefresh() {
        pageIndex = 0;
        loadData(1);
    }

    @Override
    public void onLoadMore() {
        // With noMoreData set, the footer is stopped at once and no request is made; otherwise the
        // loading flag skips a second request while one is in flight.
        if (noMoreData) {
            lvClassificationManage.stopLoadMore();
            showShortToastById(R.string.not_next_page);
        } else if (!loading) {
            loadData(2);
            loading = true;
        }
    }

    /**
     * Renders entities by position. Each clickable part of a row carries its current position as a
     * tag, so the shared listeners can find the entity.
     */
    class MyListAdapter extends BaseAdapter {
        final ClassificationManageActivity activity = ClassificationManageActivity.this;
        private LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        private ToggleListener toggleListener = new ToggleListener();
        private CommodityClickListener clickListener = new CommodityClickListener();

        @Override
        public int getCount() {
            return entities.size();
        }

        @Override
        public Object getItem(int pos) {
            return entities.get(pos);
        }

        @Override
        public long getItemId(int pos) {
            // The position serves as the id, since entities carry no stable key used here.
            return pos;
        }

        @Override
        public View getView(final int pos, View convertView, ViewGroup parent) {
            ClassificationManageResultEntity entity = entities.get(pos);
            ViewHolder holder;
            // Rows are recycled: a new row is inflated and its holder stored as the tag only when
            // no old view is given, otherwise the stored holder is reused.
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.classification_manage_list_item, parent,
                        false);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            holder.tvClassificationName.setText(entity.getName()); // 分类名称
            holder.tvCommodityNumber.setText(getString(R.string.altogether_commodity_s,
                    String.valueOf(entity.getCount()))); // 商品数量

            // The toggle's visual state is set from the entity's isIsShow flag on every bind,
            // because a recycled row may still show the previous item's state.
            if (entity.isIsShow()) { // 展示到首页的toggleButton
                holder.tbAddedStoreHome.d();
            } else {
                holder.tbAddedStoreHome.e();
            }

            // 展示商品
            holder.tbAddedStoreHome.setTag(pos);
            // Tags are rewritten on each bind so a recycled row's listeners act on the new
            // position, not the one it first showed.
            holder.tbAddedStoreHome.setOnToggleChanged(toggleListener);
            holder.llManagerRecommended.setTag(pos);
            holder.llManagerRecommended.setOnClickListener(clickListener);
            holder.tvDeleteClass.setTag(pos);
            // Delete and edit get a fresh ItemActionListener per bind, unlike the toggle and
            // commodity listeners, which the adapter shares.
            holder.tvDeleteClass.setOnClickListener(new ItemActionListener());
            holder.tvEditClass.setTag(pos);
            holder.tvEditClass.setOnClickListener(new ItemActionListener());

            return convertView;
        }

        class ViewHolder {
            @Bind(R.id.tv_classification_name)
            TextView tvClassificationName;
            @Bind(R.id.tv_commodity_number)
            TextView tvCommodityNumber;
            @Bind(R.id.tb_added_store_home)
            ToggleButton tbAddedStoreHome;
            @Bind(R.id.ll_manager_recommended)
            LinearLayout llManagerRecommended;
            @Bind(R.id.tv_delete_calss)
            TextView tvDeleteClass;
            @Bind(R.id.tv_edit_class)
            TextView tvEditClass;

            /**
             * Binds this holder's fields from the freshly inflated row through the matching
             * ViewBinder.
             */
            ViewHolder(View view) {
                ButterKnife.bind(this, view);
            }
        }

        /***
         * 管理推荐商品
         */
        private class ToggleListener implements ToggleButton.OnToggleChanged {
            @Override
            public void a(ToggleButton toggleButton, boolean wasShown) {
                // Takes the row position from the toggle's tag and builds a PUT that keeps the
                // name unchanged (IsEditName false) and sends the boolean argument as IsShow.
                int pos = (int) toggleButton.getTag();
                RequestParams params = new RequestParams("systemUserID",
                        BaseApplication.getInstance().getUserInfo().getSystemUserId());
                params.put("Name", entities.get(pos).getName());
                params.put("shopID", BaseApplication.getInstance().getUserInfo().getShopId());
                params.put("IsShow", wasShown); // 是否推荐
                params.put("IsEditName", false);
                params.put("ID", entities.get(pos).getId());
                // The callback receives the negation of the argument, so for an argument of true
                // it stores false. On success it sets isShow to true, the value sent, and on
                // failure to false.
                ApiClient.put("http://service.example/api/ShopPromotionGoodsClassifys", params,
                        new ToggleCallback(context, true, pos, !wasShown));
            }
        }

        private class ToggleCallback extends BaseResponseHandler {
            private int position;
            private boolean wasShown;

            /***
             * wasShown 是toggle点击前的状态
             */
            public ToggleCallback(Context context, boolean showLoadingDialog, int position,
                                  boolean wasShown) {
                super(context, showLoadingDialog);
                this.position = position;
                this.wasShown = wasShown;
            }

            /**
             * Any response that does not parse or lacks customStatus 1 counts as failure. The list
             * is redrawn in every case so the toggle matches the stored flag.
             */
            @Override
            protected void handleResponse(String response) {
                BaseBean result = AndroidUtils.parseJsonObject(response, BaseBean.class);
                if (result != null) {
                    if (result.getCustomStatus() == 1) {
                        // A successful change marks the list for a full reload on the next
                        // onResume.
                        needRefresh = true;
                        showShortToast("操作成功");
                        entities.get(position).setIsShow(!wasShown);
                    } else {
                        showShortToast("操作失败，请重试");
                        entities.get(position).setIsShow(wasShown);
                    }
                } else {
                    showShortToast("操作失败，请重试");
                    entities.get(position).setIsShow(wasShown);
                }
                adapter.notifyDataSetChanged();
            }
        }


        /**
         * Routes by the clicked view's id. Delete opens a confirmation dialog with this listener
         * and the view. Edit opens the name editor with EDIT_TYPE, the current name, a title, and
         * the entity converted by PG.convertParcelable under key "4".
         */
        class ItemActionListener implements View.OnClickListener {
            final MyListAdapter adapter = MyListAdapter.this;

            @Override
            public void onClick(View view) {
                int pos = (int) view.getTag();
                switch (view.getId()) {
                    case R.id.tv_delete_calss:
                        DialogUtil.showDefaultConfirmDialog(ClassificationManageActivity.this, "是否删除这个分类？", new ClassificationManageDeleteDialogListener(this, view));
                        break;
                    case R.id.tv_edit_class:
                        final ClassificationManageResultEntity entity = entities.get(pos);
                        Intent intent = new Intent(ClassificationManageActivity.this, OperationClassificationNameActivity.class);
                        intent.putExtra("1", EDIT_TYPE);
                        intent.putExtra("2", entity.getName());
                        intent.putExtra("3", "编辑分类");
                        intent.putExtra("4", PG.convertParcelable(entity));
                        startActivity(intent);
                        break;
                }
            }
        }

        /***
         * 删除
         *
         */
        class DeleteCallback extends BaseResponseHandler {

            /**
             * The row index to drop locally on success; it must still match entities when the
             * response arrives.
             */
            private int position;

            public DeleteCallback(Context context, boolean showLoadingDialog, int pos) {
                super(context, showLoadingDialog);
                this.position = pos;
            }

            /**
             * A response that fails to parse is ignored silently. On customStatus 1 the row is
             * removed and redrawn, then the list reloads from page 0. Otherwise the server's
             * message is shown.
             */
            @Override
            protected void handleResponse(String response) {
                BaseBean baseBean = AndroidUtils.parseJsonObject(response, BaseBean.class);
                if (baseBean == null) {
                    return;
                }
                if (baseBean.getCustomStatus() == 1) {
                    entities.remove(position);
                    adapter.notifyDataSetChanged();
                    showShortToast("删除分类成功");
                    pageIndex = 0;
                    loadData(1);
                } else {
                    showShortToast(baseBean.getCustomMessage());
                }
            }
        }


    }

    // 跳进商品列表的
    private class CommodityClickListener implements View.OnClickListener {

        /**
         * Opens ClassificationCommodityListActivity with the tapped entity converted to a
         * Parcelable under key "0".
         */
        @Override
        public void onClick(View view) {
            int pos = (int) view.getTag();
            openActivityWithParcelable(ClassificationCommodityListActivity.class, "0", PG.convertParcelable(entities.get(pos)));
        }
    }

    private class ListCallback extends BaseResponseHandler {

        public ListCallback(Context context, boolean showLoadingDialog) {
            super(context, showLoadingDialog);
        }

        /**
         * Any network failure shows an error toast. Only a full load (tag 1) switches the flipper
         * to child 2, so a failed load-more keeps the current rows.
         */
        @Override
        public void onFailure(int statusCode, Header[] headers,
                              byte[] responseBody, Throwable error) {
            super.onFailure(statusCode, headers, responseBody, error);
            showLongToastById(R.string.error);
            if (getTag2() == 1) {
                vfClassificationManage.setDisplayedChild(2);
            }
        }

        /**
         * Runs after both success and failure, so the pull animations always stop and the loading
         * guard is released.
         */
        @Override
        public void onFinish() {
            super.onFinish();
            lvClassificationManage.stopRefresh();
            lvClassificationManage.stopLoadMore();
            loading = false;
        }

        /**
         * Parses the body once, then branches on the request tag.
         */
        @Override
        protected void handleResponse(String response) {
            ClassificationManage classificationManage = AndroidUtils.parseJsonObject(response,
                    ClassificationManage.class);

            // 第一次加载；下拉刷新
            if (getTag2() == 1) {
                // An unparsable body, a status other than 1, a total of 0 or a null or empty
                // result all show flipper child 2 and leave the old rows and pageIndex as they
                // were.
                if (classificationManage == null || classificationManage.getCustomStatus() != 1
                        || classificationManage.getTotal() == 0 || classificationManage.getResult() == null
                        || classificationManage.getResult().isEmpty()) {
                    vfClassificationManage.setDisplayedChild(2);
                } else {
                    // Clearing happens only once valid data is in hand, so a failed refresh never
                    // empties the visible list.
                    entities.clear();
                    vfClassificationManage.setDisplayedChild(1);
                    entities.addAll(classificationManage.getResult());
                    adapter.notifyDataSetChanged();
                    noMoreData = false;
                    // After page 0 loads, pageIndex becomes 1, so the next load-more asks for the
                    // second page.
                    pageIndex++;
                }
                // 上拉加载
            } else if (getTag2() == 2) {
                // The same empty or failure checks for an appended page mark the end of data,
                // which blocks further requests in onLoadMore.
                if (classificationManage == null || classificationManage.getCustomStatus() != 1
                        || classificationManage.getTotal() == 0
                        || classificationManage.getResult() == null
                        || classificationManage.getResult().isEmpty()) {
                    showShortToastById(R.string.not_next_page);
                    noMoreData = true;
                } else {
                    // The new page is appended after the existing rows, and the index advances
                    // only when rows arrived.
                    entities.addAll(classificationManage.getResult());
                    adapter.notifyDataSetChanged();
                    pageIndex++;
                }
            }
        }
    }
}
