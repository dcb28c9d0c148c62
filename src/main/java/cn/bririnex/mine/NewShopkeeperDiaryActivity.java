/*
 * Publishes a shopkeeper diary entry made of text, one linked product and at least one picture.
 * Other screens fill the public static selectedCommodity and selectedPicPaths; onResume reads both
 * back to rebuild the picture grid and the product card. An upload token is requested as soon as
 * the screen opens. Publishing checks the inputs, then uploads each chosen picture with that
 * token, requesting the token again first if it is still empty. PublishCallback handles the token
 * replies and the publish reply, and it branches on the handler's tag.
 */
package cn.bririnex.mine;

import cz.msebera.android.httpclient.Header;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.bririnex.base.BaseActivity;
import cn.bririnex.base.BaseApplication;
import cn.bririnex.beans.BaseBean;
import cn.bririnex.beans.CommodityListResultEntity;
import cn.bririnex.beans.QiNiuToken;
import cn.bririnex.beans.UploadPicInfoList;
import cn.bririnex.loading.LoadingDialog;
import cn.bririnex.http.ApiClient;
import cn.bririnex.http.BaseResponseHandler;
import cn.bririnex.images.ChooseImagesActivity;
import cn.bririnex.saohe.R;
import cn.bririnex.utils.AndroidUtils;
import cn.bririnex.utils.CustomGridView;
import cn.bririnex.utils.CustomHWImageView;
import cn.bririnex.utils.CustomWTextView;

import com.qiniu.android.storage.UploadManager;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.UUID;

public class NewShopkeeperDiaryActivity extends BaseActivity {
    @Bind(R.id.tv_center) CustomWTextView tvCenter;
    @Bind(R.id.tv_top_right) TextView tvTopRight;
    @Bind(R.id.rl_top_right) RelativeLayout rlTopRight;
    @Bind(R.id.et_content) EditText etContent;
    @Bind(R.id.tv_content_number) TextView tvContentNumber;
    @Bind(R.id.cgv_choose_pic) CustomGridView cgvChoosePic;
    @Bind(R.id.iv_img) CustomHWImageView ivImg;
    @Bind(R.id.vf_add_product) ViewFlipper vfAddProduct;
    @Bind(R.id.tv_commodity_name) TextView tvCommodityName;
    @Bind(R.id.tv_commodity_stock) TextView tvCommodityStock;
    @Bind(R.id.tv_commodity_sales_volume) TextView tvCommoditySalesVolume;
    @Bind(R.id.tv_earnings) TextView tvEarnings;
    @Bind(R.id.tv_amount) TextView tvAmount;

    /**
     * Static, so they outlive this activity; initViews resets both on creation and onDestroy
     * empties the picture list.
     */
    public static CommodityListResultEntity selectedCommodity;
    /**
     * Grid model: the chosen paths first, then the empty string last as the add-picture tile.
     */
    private LinkedList<String> picPaths;
    public static ArrayList<String> selectedPicPaths = new ArrayList<String>();
    private PicAdapter picAdapter;
    private String uploadToken;
    /**
     * Emptied before each upload round.
     */
    List<UploadPicInfoList> uploadedPics = new ArrayList<UploadPicInfoList>();
    Dialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.new_shopkeeper_diary_activity);
        initListeners();
        initViews();
    }

    @Override
    protected void initListeners() {
        // Listeners are attached before initViews runs, so the watcher is already in place for any
        // text change.
        etContent.addTextChangedListener(new ContentTextWatcher(this));
    }

    @Override
    protected void initViews() {
        tvCenter.setText("新感悟");

        rlTopRight.setVisibility(View.VISIBLE);
        tvTopRight.setText("发布");
        final Drawable leftDrawable = resources.getDrawable(R.mipmap.icon_sent);
        leftDrawable.setBounds(0, 0, leftDrawable.getMinimumWidth(), leftDrawable.getMinimumHeight());
        tvTopRight.setCompoundDrawables(leftDrawable, null, null, null);

        // The input is sized to 15% of screen height, so a 1920-pixel-tall screen gives a height
        // of 288.
        etContent.getLayoutParams().height = (int) (BaseApplication.getInstance().getScreenHeight() * 0.15);

        picPaths = new LinkedList<String>();
        // Starts with only the add tile, so the grid shows one cell until pictures are chosen.
        picPaths.addFirst("");

        selectedPicPaths.clear();
        selectedCommodity = null;

        picAdapter = new PicAdapter();
        cgvChoosePic.setAdapter(picAdapter);
        cgvChoosePic.setOnItemClickListener(new PicItemClickListener());

        // 先获取uploadToken
        ApiClient.get("http://api.service.example/api/QiNiuBucket", null, new NewShopkeeperDiaryActivity.PublishCallback(this, false), 1);

        // The dialog is built here but shown only when publishing starts; a tap outside it does
        // not close it while uploads run.
        progressDialog = new LoadingDialog(this, "正在发布...请稍后");
        progressDialog.setCanceledOnTouchOutside(false);
    }

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_top_left:
                finish();
                break;
            case R.id.rl_top_right:
                // The checks run in order (text, then product, then pictures), and only the first
                // one that fails shows a toast.
                if (TextUtils.isEmpty(etContent.getText().toString())) {
                    showToast("请输入日记内容");
                } else if (selectedCommodity == null) {
                    showToast("请添加产品");
                } else if (selectedPicPaths.isEmpty()) {
                    showToast("请添加图片");
                } else {
                    progressDialog.show();
                    // The token is still empty if the first request failed or has not returned.
                    // The request tagged 2 starts the upload itself once a token arrives.
                    if (TextUtils.isEmpty(uploadToken)) {
                        ApiClient.get("http://api.service.example/api/QiNiuBucket", null, new NewShopkeeperDiaryActivity.PublishCallback(context, false), 2);
                    } else {
                        uploadPics();
                    }
                }
                break;
            case R.id.iv_add_product:
            case R.id.iv_edit_product:
                openActivity(ShopkeeperDiaryRelationCommodityActivity.class);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the static list so that pictures chosen here do not carry over to another screen.
        selectedPicPaths.clear();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The grid is rebuilt on each resume, because the image chooser may have changed
        // selectedPicPaths. addFirst reverses the order: selected [a, b] gives picPaths [b, a,
        // ""], so the add tile stays last.
        picPaths.clear();
        picPaths.addFirst("");
        if (!selectedPicPaths.isEmpty()) {
            for (String selectedPath : selectedPicPaths) {
                picPaths.addFirst(selectedPath);

                Log.i("picpath", selectedPath);
            }
        }
        picAdapter.notifyDataSetChanged();

        if (selectedCommodity != null) {
            vfAddProduct.setDisplayedChild(1);
            // Pins the flipper's layout height to its current measured height when the product
            // card is shown.
            vfAddProduct.getLayoutParams().height = vfAddProduct.getHeight();

            BaseApplication.getInstance().getImageLoader().displayImage(selectedCommodity.getPictureUrl(), ivImg);
            tvCommodityName.setText(selectedCommodity.getName());
            tvCommodityStock.setText(getString(R.string.stock_s, selectedCommodity.getCurrentInventory() + ""));
            tvCommoditySalesVolume.setText(getString(R.string.sales_volume, selectedCommodity.getSalesVolume() + ""));
            // The sale price goes through Double.valueOf and is formatted to two decimals, so a
            // price of 12.5 shows as 12.50.
            tvAmount.setText(getString(R.string.yuan, String.format("%.2f", Double.valueOf(selectedCommodity.getSalePrice()))));

            // Status 1, 2 and 3 each map to a label; any other value leaves the previous text
            // unchanged.
            if (selectedCommodity.getGoodsStatus() == 1) {
                tvEarnings.setText(getString(R.string.status, "待上架"));
            } else if (selectedCommodity.getGoodsStatus() == 2) {
                tvEarnings.setText(getString(R.string.status, "已上架"));
            } else if (selectedCommodity.getGoodsStatus() == 3) {
                tvEarnings.setText(getString(R.string.status, "已下架"));
            }
        }
    }

    class PicAdapter extends BaseAdapter {
        private LayoutInflater inflater = getLayoutInflater();
        private PicDeleteListener deleteListener = new PicDeleteListener();

        @Override
        public int getCount() {
            // Includes the add tile, so the count is always one more than the number of chosen
            // pictures.
            return picPaths.size();
        }

        @Override
        public Object getItem(int position) {
            return picPaths.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            final String picPath = picPaths.get(position);
            final ViewHolder viewHolder;
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.pic_list_item, parent, false);
                viewHolder = new ViewHolder(convertView);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }

            // Cells are square at 22% of screen width: a width of 1080 gives 237 pixels, and the
            // delete icon below becomes 30% of that, or 71.
            viewHolder.rlPic.getLayoutParams().height = (int) (BaseApplication.getInstance().getScreenWidth() * 0.22);
            viewHolder.rlPic.getLayoutParams().width = (int) (BaseApplication.getInstance().getScreenWidth() * 0.22);
            // The last position is always the add tile: it shows a fixed drawable and hides the
            // delete icon. Because cells are reused, every other position must make the icon
            // visible again.
            if (position == picPaths.size() - 1) {
                BaseApplication.getInstance().getImageLoader().displayImage("drawable://2130837620", viewHolder.ivPic);
                viewHolder.ivPicDelete.setVisibility(View.GONE);
            } else {
                BaseApplication.getInstance().getImageLoader().displayImage("file:///" + picPath, viewHolder.ivPic);
                viewHolder.ivPicDelete.setVisibility(View.VISIBLE);
                // The tag carries the grid position, so the one shared delete listener knows which
                // cell was tapped.
                viewHolder.ivPicDelete.setTag(position);
                viewHolder.ivPicDelete.setOnClickListener(deleteListener);
            }

            viewHolder.ivPicDelete.getLayoutParams().width = (int) (viewHolder.rlPic.getLayoutParams().width * 0.3);
            viewHolder.ivPicDelete.getLayoutParams().height = (int) (viewHolder.rlPic.getLayoutParams().height * 0.3);

            return convertView;
        }

        /**
         * 移除已选照片
         */
        private class PicDeleteListener implements View.OnClickListener {
            @Override
            public void onClick(View v) {
                int position = ((Integer) v.getTag()).intValue();
                // The path is removed from selectedPicPaths by value, not by index, because
                // picPaths holds the paths in reverse order of selectedPicPaths.
                String picPath = picPaths.remove(position);
                selectedPicPaths.remove(picPath);
                picAdapter.notifyDataSetChanged();
            }
        }

        class ViewHolder {
            @Bind(R.id.rl_pic) RelativeLayout rlPic;
            @Bind(R.id.iv_pic_delete) ImageView ivPicDelete;
            @Bind(R.id.iv_pic) ImageView ivPic;

            ViewHolder(View view) {
                ButterKnife.bind(this, view);
            }
        }
    }

    /**
     * 点击添加照片
     */
    private class PicItemClickListener implements AdapterView.OnItemClickListener {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // Only the last cell, the add tile, opens the image chooser; taps on existing pictures
            // do nothing.
            if (position == picPaths.size() - 1) {
                openActivity(ChooseImagesActivity.class);
            }
        }
    }

    /**
     * 上传图片
     */
    private void uploadPics() {
        // Each selected file is read into bytes and sent as its own upload, with a fresh random
        // UUID as the key and the same token. Each upload gets its own ShopLogUploadHandler for
        // the result.
        UploadManager uploadManager = new UploadManager();
        uploadedPics.clear();
        for (String selectedPicPath : selectedPicPaths) {
            uploadManager.put(AndroidUtils.readImageFileBytes(selectedPicPath), UUID.randomUUID().toString(), uploadToken, new ShopLogUploadHandler(this), null);
        }
    }

    class PublishCallback extends BaseResponseHandler {
        public PublishCallback(Context context, boolean showDialog) {
            super(context, showDialog);
        }

        @Override
        public void onFailure(int statusCode, Header[] headers, byte[] errorResponse, Throwable e) {
            super.onFailure(statusCode, headers, errorResponse, e);
            // Every failure dismisses the progress dialog, including failure of the background
            // token request, when the dialog was never shown.
            progressDialog.dismiss();
        }

        @Override
        protected void handleResponse(final String response) {
            // The token requests in this class pass 1 and 2, and 3 handles the publish result. A
            // token is stored only when the reply parses and its custom status is 1.
            if (getTag2() == 1) {
                final QiNiuToken qiNiuToken = AndroidUtils.parseJsonObject(response, QiNiuToken.class);
                if (qiNiuToken != null && qiNiuToken.getCustomStatus() == 1) {
                    uploadToken = qiNiuToken.getToken();
                }
            } else if (getTag2() == 2) {
                final QiNiuToken qiNiuToken = AndroidUtils.parseJsonObject(response, QiNiuToken.class);
                if (qiNiuToken != null && qiNiuToken.getCustomStatus() == 1) {
                    uploadToken = qiNiuToken.getToken();
                }

                // Checked after parsing, so a failed or rejected token reply ends the attempt with
                // a toast instead of uploading without a token.
                if (TextUtils.isEmpty(uploadToken)) {
                    NewShopkeeperDiaryActivity.this.showToast("发布失败，请重试");
                    progressDialog.dismiss();
                } else {
                    uploadPics();
                }
            } else if (getTag2() == 3) {
                final BaseBean baseBean = AndroidUtils.parseJsonObject(response, BaseBean.class);
                if (baseBean != null && baseBean.getCustomStatus() == 1) {
                    NewShopkeeperDiaryActivity.this.showToast("发布成功");
                    // Marks the diary list screen for refresh before this screen closes.
                    ShopkeeperDiaryActivity.needRefresh = true;
                    NewShopkeeperDiaryActivity.this.finish();
                } else {
                    NewShopkeeperDiaryActivity.this.showToast("发布失败，请重试");
                }
                // The dialog is dismissed after both success and failure of the publish reply.
                progressDialog.dismiss();
            }
        }
    }
}
