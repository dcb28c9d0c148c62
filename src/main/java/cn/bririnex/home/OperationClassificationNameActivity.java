/*
 * Lets the user enter a classification name, either for a new classification or to rename an
 * existing one, depending on the mode in intent extra "1". initViews fills the box and title from
 * the extras. On confirm, blank input is rejected. Otherwise the name is sent with the
 * application's user info, as a post in add mode or a put in edit mode, and the mode is passed as
 * the request tag. SaveCallback branches on that tag. On success it sets
 * ClassificationManageActivity.needRefresh and finishes, and edit mode also returns the new name.
 * Pressing Back with text in the box asks for confirmation first.
 */
package cn.bririnex.home;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.bririnex.base.BaseActivity;
import cn.bririnex.base.BaseApplication;
import cn.bririnex.beans.BaseBean;
import cn.bririnex.beans.ClassificationManageResultEntity;
import cn.bririnex.http.ApiClient;
import cn.bririnex.http.BaseResponseHandler;
import cn.bririnex.utils.AndroidUtils;
import cn.bririnex.saohe.R;

import com.loopj.android.http.RequestParams;

public class OperationClassificationNameActivity extends BaseActivity {

    @Bind(R.id.tv_center)
    TextView tvCenter;
    @Bind(R.id.et_store_info_edit)
    EditText etStoreInfoEdit;

    /**
     * Read once in initViews, defaulting to 0. It chooses hint or prefilled text, picks which
     * request confirm sends, and becomes the result code after a successful edit.
     */
    private int mode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        super.setContentView(R.layout.modify_info_activity);
        initViews();
    }

    @Override
    protected void initViews() {
        // ADD_TYPE means add and EDIT_TYPE means edit. With any other value, confirm only runs the
        // empty check and then does nothing.
        this.mode = getIntent().getIntExtra("1", 0);
        // In add mode, extra "2" is only a hint, so the box starts empty. Every other mode,
        // including unknown ones, prefills it as editable text.
        if(mode == ClassificationManageActivity.ADD_TYPE) {  // 表示当前是新增分类
            etStoreInfoEdit.setHint(getIntent().getStringExtra("2"));
        }else {    // 表示当前是修改分类名称
            etStoreInfoEdit.setText(getIntent().getStringExtra("2"));
        }
        tvCenter.setText(getIntent().getStringExtra("3"));
        showKeyboard(etStoreInfoEdit);
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_confirm:

                // The check trims, so whitespace-only input is rejected. The untrimmed text is
                // what gets sent: "  a " passes and goes out as "  a ".
                if (TextUtils.isEmpty(etStoreInfoEdit.getText().toString().trim())) {
                    showShortToast("内容不能为空");
                    return;
                }
                if (this.mode == ClassificationManageActivity.ADD_TYPE) {   // 添加分类

                    RequestParams params = new RequestParams("systemUserID", BaseApplication.getInstance().getUserInfo().getSystemUserId());
                    params.put("Name", etStoreInfoEdit.getText().toString());
                    params.put("UserID", BaseApplication.getInstance().getUserInfo().getUserId());
                    params.put("shopID", BaseApplication.getInstance().getUserInfo().getShopId());
                    // A newly added classification is always sent with IsShow false.
                    params.put("IsShow", false);
                    // The trailing ADD_TYPE is the same value SaveCallback compares getTag2()
                    // against to choose its branch.
                    ApiClient.post("http://open.shop-api.example/api/ShopPromotionGoodsClassifys", params, new SaveCallback(context, true), ClassificationManageActivity.ADD_TYPE);
                } else if (this.mode == ClassificationManageActivity.EDIT_TYPE) {  // 编辑分类

                    // Edit mode needs extra "4". Its IsShow and ID are copied into the request, so
                    // a missing extra leaves this null and the next lines throw.
                    ClassificationManageResultEntity classificationManageResultEntity = (ClassificationManageResultEntity) getIntent().getParcelableExtra("4");
                    RequestParams params = new RequestParams("systemUserID", BaseApplication.getInstance().getUserInfo().getSystemUserId());
                    params.put("Name", etStoreInfoEdit.getText().toString());
                    params.put("shopID", BaseApplication.getInstance().getUserInfo().getShopId());
                    params.put("UserID", BaseApplication.getInstance().getUserInfo().getUserId());
                    params.put("IsShow", classificationManageResultEntity.isIsShow());
                    params.put("IsEditName", true);
                    params.put("ID", classificationManageResultEntity.getId());

                    // The EDIT_TYPE tag sends the response to SaveCallback's edit branch.
                    ApiClient.put("http://open.shop-api.example/api/ShopPromotionGoodsClassifys", params, new SaveCallback(context, true), ClassificationManageActivity.EDIT_TYPE);
                }
                break;
            case R.id.ll_top_left:
                hideKeyboard(etStoreInfoEdit);
                // After the keyboard is hidden, the rest of the top-left action runs on a new
                // thread through BackKeyRunnable.
                new Thread(new BackKeyRunnable(this)).start();
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                // This check does not trim, so a box holding only spaces still counts as content
                // and brings up the dialog.
                if (!TextUtils.isEmpty(etStoreInfoEdit.getText().toString())) {
                    View inflate = LayoutInflater.from(this).inflate(R.layout.tips_dialog, null);
                    ((TextView) ButterKnife.findById(inflate, R.id.tv_tips)).setText("是否退出此次编辑");
                    // show() both builds and displays the dialog, and the returned instance is
                    // handed to both button listeners.
                    AlertDialog create = new AlertDialog.Builder(this).setView(inflate).show();
                    ButterKnife.findById(inflate, R.id.tv_yes).setOnClickListener(new DismissAndFinishListener(this, create));
                    ButterKnife.findById(inflate, R.id.tv_not).setOnClickListener(new DismissListener(this, create));
                } else {
                    finish();
                }
                // Back is consumed in both branches, so the default Back handling never runs for
                // it.
                return true;
        }
        // Keys other than Back go to the default handling.
        return super.onKeyDown(keyCode, event);
    }


    /**
     * An inner class, so it can call finish and setResult and read mode and etStoreInfoEdit from
     * the activity.
     */
    private class SaveCallback extends BaseResponseHandler {

        public SaveCallback(Context context, boolean  isShowDialog) {
            super(context, isShowDialog);
        }

        @Override
        protected void handleResponse(String response) {

            // If the tag matches neither mode, the response is ignored.
            if(getTag2() == ClassificationManageActivity.ADD_TYPE) {

                BaseBean baseBean = AndroidUtils.parseJsonObject(response, BaseBean.class);
                // A null result means the response did not parse into BaseBean. A customStatus of
                // 1 means success, and any other status shows the server's message.
                if(baseBean != null){
                    if (baseBean.getCustomStatus()== 1) {
                        // This is a static flag on ClassificationManageActivity, set only after a
                        // successful save.
                        ClassificationManageActivity.needRefresh = true;
                        showShortToast("新增分类成功");
                        finish();  // 返回
                    }else{
                        showShortToast(baseBean.getCustomMessage());
                    }
                }else{
                    showShortToast("新增失败，请重试");
                }
            } else if (getTag2() == ClassificationManageActivity.EDIT_TYPE) {

                BaseBean baseBean = AndroidUtils.parseJsonObject(response, BaseBean.class);
                if(baseBean != null){
                    Log.i("classify", "修改分类----" + response);
                    if (baseBean.getCustomStatus()== 1) {
                        ClassificationManageActivity.needRefresh = true;
                        showShortToast("修改成功");
                        // The result code is mode (EDIT_TYPE). The new name is returned in extra
                        // "1" of the received intent.
                        setResult(mode, getIntent().putExtra("1", etStoreInfoEdit.getText().toString()));
                        finish();
                    }else{
                        // Unlike add, a non-1 status in edit shows fixed text instead of the
                        // server's message.
                        showShortToast("修改失败，请重试");
                    }
                }else{
                    showShortToast("修改失败，请重试");
                }
            }
        }
    }
}
