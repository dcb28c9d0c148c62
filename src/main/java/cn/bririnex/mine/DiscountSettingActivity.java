/*
 * Lets a shop manager edit a shop discount and its end date and send them to the server. initViews
 * fills the screen from a shop object passed in extra "0" and parses its end date into the year,
 * month and day fields. saveDiscount checks those fields and the typed discount, then issues a PUT
 * whose answer SaveDiscountHandler handles. On success the handler returns result code 2 with the
 * new values, posts an EventBus event and closes the screen.
 */
package cn.bririnex.mine;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.bririnex.base.BaseActivity;
import cn.bririnex.beans.ManagerTrueShopInfoBean;
import cn.bririnex.beans.OfflineDiscountBean;
import cn.bririnex.http.ApiClient;
import cn.bririnex.http.BaseResponseHandler;
import cn.bririnex.saohe.R;
import cn.bririnex.utils.AndroidUtils;
import cn.bririnex.utils.CustomWTextView;

import com.loopj.android.http.RequestParams;

import org.greenrobot.eventbus.EventBus;

public class DiscountSettingActivity extends BaseActivity {
    static final String TAG = DiscountSettingActivity.class.getSimpleName();
    @Bind(R.id.tv_center)
    CustomWTextView tvCenter;
    @Bind(R.id.tv_top_right)
    TextView tvTopRight;
    @Bind(R.id.rl_top_right)
    RelativeLayout rlTopRight;
    @Bind(R.id.tv_show_date)
    TextView tvShowDate;
    @Bind(R.id.et_discount_number)
    EditText etDiscountNumber;
    private ManagerTrueShopInfoBean shopInfo;
    private SaveDiscountHandler saveHandler;

    /**
     * -1 marks a date part as not chosen, and checkSelected rejects it. month holds the month
     * counted from 1, as written in the date text.
     */
    int year = -1;
    int month = -1;
    int day = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is set before initViews and initListeners, which both use the bound view
        // fields.
        super.setContentView(R.layout.activity_discount_setting);
        initViews();
        initListeners();
    }

    @Override
    protected void initViews() {
        tvCenter.setText("折扣设置");
        rlTopRight.setVisibility(View.VISIBLE);
        tvTopRight.setText("保存");
        if (saveHandler == null) {
            saveHandler = new SaveDiscountHandler(this, true);
        } else {
            showShortToast("");
        }
        Intent intent = getIntent();
        shopInfo = (ManagerTrueShopInfoBean) intent.getSerializableExtra("0");
        if (shopInfo != null) {
            double discount = shopInfo.getDiscount();
            // A stored discount outside the open range 0 to 10 is shown as "0.0". checkDiscount
            // later rejects that value, so the user must type a new one.
            if (discount <= 0 || discount >= 10) {
                etDiscountNumber.setText("0.0");
            } else {
                etDiscountNumber.setText(shopInfo.getDiscount() + "");
            }

            try {
                // The end time is cut at its first "T", and the date part is split on "-" into
                // three numbers. A null time, or one without "T", throws, and the catch leaves all
                // three fields at -1.
                String discountEndDate = shopInfo.getDiscountEndTime();
                int dateEndIndex = discountEndDate.indexOf("T");
                discountEndDate = discountEndDate.substring(0, dateEndIndex);
                tvShowDate.setText(discountEndDate);
                String[] split = discountEndDate.split("-");
                year = Integer.parseInt(split[0]);
                month = Integer.parseInt(split[1]);
                day = Integer.parseInt(split[2]);
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

    }

    @OnClick({R.id.ll_top_left, R.id.rl_top_right, R.id.ll_set_discount_date})
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.ll_top_left:
                finish();
                break;
            case R.id.rl_top_right:

                saveDiscount();
                break;
            case R.id.ll_set_discount_date:

                showDatePicker();
                break;
            default:
                break;
        }
    }

    @Override
    protected void initListeners() {
        etDiscountNumber.addTextChangedListener(new DiscountInputWatcher(this));
    }

    private void saveDiscount() {
        String discount = etDiscountNumber.getText().toString().trim();
        // && stops at the first failing check, so only one message is shown per tap.
        if (checkSelected(year, "请选择截止日期") && checkSelected(month, "请选择截止日期") && checkSelected(day, "请选择截止日期") && checkDiscount(discount, "请输入有效的折扣价")) {
            // 可以提交
            RequestParams params = new RequestParams();
            params.put("id", shopInfo.getShopId());
            params.put("discount", discount);
            params.put("year", year);
            params.put("month", month);
            params.put("day", day);
            Log.e(TAG, "RequestSaveDiscount: 传入参数=== " + params.toString());
            ApiClient.put("http://open.shopservice.example/api/OfflineShop", params, saveHandler);
        }
    }

    private boolean checkSelected(int num, String msg) {

        boolean isOk = true;
        if (num == -1) {
            isOk = false;
            showShortToast(msg);
        }
        return isOk;
    }

    private boolean checkDiscount(String discount, String msg) {
        boolean isOk = true;
        // Empty text counts as invalid. The valid range is exclusive: "8.5" passes, while "0" and
        // "10" fail. Text that is not a number counts as invalid too.
        double num;
        try {
            num = "".equals(discount) ? 0 : Double.parseDouble(discount);
        } catch (NumberFormatException e) {
            num = 0;
        }
        if ("".equals(discount) || num <= 0 || num >= 10) {
            isOk = false;
            showShortToast(msg);
        }
        return isOk;
    }

    private void showDatePicker() {

        // Today's date is read as text and split into numbers to seed the dialog. These locals
        // shadow the fields, so opening the picker alone does not change the stored selection.
        String date = AndroidUtils.formatCurrentDate("yyyy-MM-dd");
        String[] split = date.split("-");
        int year = Integer.parseInt(split[0]);
        int month = Integer.parseInt(split[1]);
        int day = Integer.parseInt(split[2]);

        // DatePickerDialog counts months from 0, hence month - 1, while the listener is handed the
        // values counted from 1.
        DatePickerDialog dialog = new DatePickerDialog(this, new DiscountDateSetListener(this, year, month, day), year, month - 1, day);
        dialog.show();
    }

    /**
     * Created once in initViews with the progress-dialog flag on, and reused for every save
     * request.
     */
    private class SaveDiscountHandler extends BaseResponseHandler {
        public SaveDiscountHandler(Context context, boolean isShowProgressDialog) {
            super(context, isShowProgressDialog);
        }

        @Override
        protected void handleResponse(String response) {
            Log.e(TAG, "onResponse: " + response);
            OfflineDiscountBean bean = AndroidUtils.parseJsonObject(response, OfflineDiscountBean.class);
            // A response that does not parse ends here without any message.
            if (bean == null) {
                return;
            }
            if (bean.getCustomStatus() == 1) {
                showShortToast("修改成功");
                // The launching intent is reused to carry the result: extra "0" holds the discount
                // as text and extra "1" the end date, returned under result code 2.
                Intent intent = getIntent();
                if (intent == null) {
                    intent = new Intent();
                }
                intent.putExtra("0", bean.getDiscount() + "");
                intent.putExtra("1", bean.getDiscountEndDate());
                setResult(2, intent);

                EventBus.getDefault().post("DISCOUNT_UPDATE");
                finish();
            } else {
                showShortToast(bean.getCustomMessage());
            }

        }


    }
}
