/*
 * Collects a settlement bank account from a form and posts it to one of two endpoints, chosen by
 * the account mode read from the intent. Mode 100 sends the system user id, and mode 200 sends the
 * user id. In mode 100 the user must also pick an account type, and the first type requires a
 * province and a city, chosen from bottom dialogs filled by the address endpoint. The bank, type
 * and area choices are held in view tags and in the provinceId, cityId and areaRequired fields
 * until onClick reads them on confirm. A successful bind sets refresh flags on the other wallet
 * screens and finishes.
 */
package cn.bririnex.mine.wallet;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.bririnex.base.BaseActivity;
import cn.bririnex.base.BaseApplication;
import cn.bririnex.beans.Address;
import cn.bririnex.beans.BindBank;
import cn.bririnex.http.ApiClient;
import cn.bririnex.http.BaseResponseHandler;
import cn.bririnex.saohe.R;
import cn.bririnex.utils.AndroidUtils;
import cn.bririnex.utils.DialogUtil;

import com.widget.dialog.BottomDialog;
import com.loopj.android.http.RequestParams;

import java.util.List;

import org.json.JSONObject;

public class BankCardBindActivity extends BaseActivity {

    private static final String TAG = BankCardBindActivity.class.getSimpleName();

    //List type state of province
    private static final int PROVINCE_LEVEL = 1;
    //List type state of city
    private static final int CITY_LEVEL = 2;

    @Bind(R.id.tv_center)
    TextView tvCenter;

    @Bind(R.id.et_account_holder)
    EditText etAccountHolder;

    @Bind(R.id.tv_bank)
    TextView tvBank;

    @Bind(R.id.tv_bank_type)
    TextView tvBankType;

    @Bind(R.id.et_branch)
    EditText etBranch;

    @Bind(R.id.et_bank_account)
    EditText etBankAccount;

    @Bind(R.id.tv_select_province)
    TextView tvSelectProvince;

    @Bind(R.id.tv_select_city)
    TextView tvSelectCity;

    @Bind(R.id.rl_select_area)
    RelativeLayout rlSelectArea;

    @Bind(R.id.ll_bank_type)
    LinearLayout llBankType;

    /**
     * The id of the chosen city, or 0 until one is picked. Opening the province picker resets it
     * together with provinceId.
     */
    private int cityId;

    /**
     * 0 means no province is chosen. In that state loadAddresses refuses the city list and asks
     * only for top-level addresses.
     */
    private int provinceId = 0;

    //Account mode
    private int accountMode;

    //Cached province list
    private List<Address> provinceList;

    /**
     * Set only by the account-type choice: true for the first item and false for the second. It
     * decides whether confirm validates the province and city and sends them as ids, or sends them
     * as empty strings.
     */
    private boolean areaRequired = false;


    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        super.setContentView(R.layout.bank_bind_activity);
        initViews();
    }

    @Override
    protected void initViews() {

        tvCenter.setText("银行卡绑定");
        etAccountHolder.setHint(getString(R.string.bind_banck_please_enter,getString(R.string.account_holder)));
        etBranch.setHint(getString(R.string.bind_banck_please_enter,getString(R.string.branch_name)));
        etBankAccount.setHint(getString(R.string.bind_banck_please_enter,getString(R.string.bank_account)));
        // Reads the mode under the extra key "0", with a default of 0. With any value other than
        // 100 or 200, the type row keeps its layout visibility and confirm builds its parameters
        // but posts nothing.
        accountMode = getIntent().getIntExtra("0",0);
        // Only mode 100 shows the account-type row, and only mode 100 requires a type on confirm.
        if (accountMode == 200) {
            llBankType.setVisibility(View.GONE);
        } else if (accountMode == 100) {
            llBankType.setVisibility(View.VISIBLE);
        }
    }

    public void onClick(View v){

        switch (v.getId()) {
            case R.id.ll_top_left:

                // The back arrow does not finish here. It starts BankCardBindBackKeyTask on a new
                // thread.
                new Thread(new BankCardBindBackKeyTask(this)).start();
                break;
            case R.id.tv_confirm:

                // Checks run in a fixed order and stop at the first failure, which shows only that
                // toast: type, province, city, holder, bank, branch, account number. A type counts
                // as missing if its text is blank or it has no tag.
                if (accountMode == 100 && (TextUtils.isEmpty(tvBankType.getText().toString().trim()) || tvBankType.getTag() == null)) {
                    showShortToast("请选择银行卡账户类型");
                } else
                    if (accountMode == 100 && TextUtils.isEmpty(tvSelectProvince.getText().toString().trim()) && areaRequired) {
                   showShortToast("请选择银行卡所在省份");
               } else if (accountMode == 100 && TextUtils.isEmpty(tvSelectCity.getText().toString().trim()) && areaRequired) {
                   showShortToast("请选择银行卡所在城市");
               } else if (TextUtils.isEmpty(etAccountHolder.getText().toString().trim())) {
                   showShortToast("请输入开户人姓名");
               } else if (TextUtils.isEmpty(tvBank.getText().toString())) {
                   showShortToast("请选择开户银行");
               } else if (TextUtils.isEmpty(etBranch.getText().toString().trim())) {
                   showShortToast("请输入支行名称");
               } else if (TextUtils.isEmpty(etBankAccount.getText().toString().trim())) {
                   showShortToast("请输入银行账户");
               } else {
                   //Commit for bind bank-card
                   RequestParams param = new RequestParams();
                   // Values are sent as typed, without the trimming used in validation.
                   param.put("Account", etBankAccount.getText().toString());
                   // The identity key depends on the mode, while CreateUserID below is always the
                   // user id.
                   if (accountMode == 200) {
                       param.put("UserID", BaseApplication.getInstance().getUserInfo().getUserId());
                   } else if (accountMode == 100) {
                       param.put("systemUserID", BaseApplication.getInstance().getUserInfo().getSystemUserId());
                   }
                   param.put("Subbranch", etBranch.getText().toString());
                   param.put("AccountHolder", etAccountHolder.getText().toString());
                   // The tag is the bank's position in the picker list, mapped to the code that is
                   // sent. For example, position 3 sends bankCodes element 3.
                   param.put("Bank", BankCardListAdapter.bankCodes.get((int) tvBank.getTag()));
                   param.put("CreateUserID", BaseApplication.getInstance().getUserInfo().getUserId());
                   if (accountMode == 100) {
                       // The tag is 2 for the first type item and 1 for the second, and it is sent
                       // as a string.
                       param.put("BankAccountType", tvBankType.getTag().toString());
                       if (areaRequired) {
                           param.put("Province", provinceId);
                           param.put("City", cityId);
                       } else {
                           // Without an area requirement the Province and City keys are still
                           // sent, with empty values.
                           param.put("Province", "");
                           param.put("City", "");
                       }
                       ApiClient.post("https://open.bankwallet.example/api/SystemUserSettlementAccount", param,
                               new BankCardBindActivity.BindBankCallback(context,true));
                   } else if (accountMode == 200 ){
                       Log.e(TAG, "onClick: bind request sent");
                       ApiClient.post("https://open.bankwallet.example/api/UserSettlementAccount",param,
                               new BankCardBindActivity.BindBankCallback(context,true));
                   }
                   // The keyboard is hidden after the request for any mode, including one that
                   // posted nothing.
                   hideKeyboard(etBankAccount);
               }
               break;
            case R.id.ll_bank:
                // Closes the keyboard before the bank list dialog covers the form.
                hideKeyboard(etAccountHolder);
                //Pop up a list of available banks
                View popupView = LayoutInflater.from(context).inflate(R.layout.choose_bank, null);
                BottomDialog bankDialog = AndroidUtils.buildPopup(context, popupView, true, BottomDialog.DialogPosition.BOTTOM);
                ButterKnife.findById(popupView, R.id.iv_close)
                        .setOnClickListener(new BankCardBindDismissListener(this, bankDialog));
                //List View click events and Adapter
                BankItemClickListener bankItemListener = new BankItemClickListener(bankDialog);
                ListView bankListView = ButterKnife.findById(popupView, R.id.lv_bank_list);
                bankListView.setAdapter(new BankCardListAdapter(this));
                bankListView.setOnItemClickListener(bankItemListener);
                // The list height is fixed at half the screen height, truncated to an int. For
                // example, a 1920 px screen gives 960.
                int bankHeight = (int) (BaseApplication.getInstance().getScreenHeight() * 0.5);
                bankListView.getLayoutParams().height = bankHeight;
                bankDialog.show();
                break;
            case R.id.ll_bank_type:
                // One listener serves both type rows and cancel. Cancel falls to its default
                // branch, so it only dismisses the dialog.
                View accountTypeView = LayoutInflater.from(this).inflate(R.layout.two_item_dialog, null);
                BottomDialog betTypeDialog = AndroidUtils.buildPopup(this, accountTypeView, true, BottomDialog.DialogPosition.BOTTOM);
                TextView tvItem1 = ButterKnife.findById(accountTypeView, R.id.tv_item1);
                TextView tvItem2 = ButterKnife.findById(accountTypeView, R.id.tv_item2);
                AccountTypeClickListener accountTypeListener = new AccountTypeClickListener(betTypeDialog);
                tvItem1.setText(getString(R.string.public_account));
                tvItem2.setText(getString(R.string.private_account));
                tvItem1.setOnClickListener(accountTypeListener);
                tvItem2.setOnClickListener(accountTypeListener);
                ButterKnife.findById(accountTypeView, R.id.tv_cancel).setOnClickListener(accountTypeListener);
                betTypeDialog.show();
                break;
            case R.id.tv_select_province:
                //First to load the provinces' list
                provinceId = 0;
                cityId = 0;
                tvSelectProvince.setText("");
                tvSelectCity.setText("");
                if (provinceList != null) showAddressPicker(provinceList, PROVINCE_LEVEL);
                else  loadAddresses(PROVINCE_LEVEL);
                break;
            case R.id.tv_select_city:
                // The city list is not cached, so it is requested on every click.
                loadAddresses(CITY_LEVEL);
                break;
            default:
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Back is always consumed, so leaving has to go through the confirm dialog's callback.
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                DialogUtil.showDefaultConfirmDialog(this, "是否退出此次编辑", new BankCardBindDialogCallback(this));
                return true;
            default :
                break;
        }
        // Keys other than back keep their default handling.
        return super.onKeyDown(keyCode, event);
    }


    //Pop city or province picker by current state
    private void showAddressPicker(List<Address> addressList, int level) {

        // Each call builds a new bottom dialog. Both levels use the same layout, and only the
        // title and the list contents differ.
        hideKeyboard(etAccountHolder);
        View popupView = LayoutInflater.from(context).inflate(R.layout.choose_province_city, null);
        BottomDialog areaDialog = AndroidUtils.buildPopup(context, popupView, true, BottomDialog.DialogPosition.BOTTOM);
        ButterKnife.findById(popupView, R.id.iv_close).setOnClickListener(new BankCardBindDismissListener(this, areaDialog));
        TextView tvAreaName = ButterKnife.findById(popupView, R.id.tv_area_name);
        // Any level other than the two constants leaves the title as the layout sets it.
        if (level == PROVINCE_LEVEL) tvAreaName.setText(getString(R.string.select_province));
        else if (level == CITY_LEVEL) tvAreaName.setText(getString(R.string.select_city));
        //Address item click events list and Adapter
        AddressItemClickListener areaItemListener = new AddressItemClickListener(areaDialog, level);
        ListView bankListView = ButterKnife.findById(popupView, R.id.lv_area_list);
        // The adapter holds the given list, and the item listener reads the Address back from it
        // by position.
        bankListView.setAdapter(new AddressListAdapter(this, addressList));
        bankListView.setOnItemClickListener(areaItemListener);
        int bankHeight = (int) (BaseApplication.getInstance().getScreenHeight() * 0.5);
        bankListView.getLayoutParams().height = bankHeight;
        areaDialog.show();
    }

    //Load the provinces and cities list
    private void loadAddresses(int addressLevel) {

        // With no province chosen, a city request is refused with a toast and a province request
        // asks for ParentID=0. Because the province click always resets provinceId first, province
        // lists always come from ParentID=0.
        if (provinceId == 0){
            if (addressLevel == CITY_LEVEL) {
                showShortToast("请先选择省份");
            } else {
                ApiClient.get("https://open.bankwallet.example/api/AddressBases?ParentID=0", null, new AddressCallback(context, true, addressLevel));
                hideKeyboard(etBankAccount);
            }
        } else {
            // This asks for the children of the chosen province, whatever the level. For example,
            // provinceId 12 requests ParentID=12.
            ApiClient.get("https://open.bankwallet.example/api/AddressBases?ParentID=" + provinceId, null, new AddressCallback(context, true, addressLevel));
            hideKeyboard(etBankAccount);
        }
    }


    /**
     * Records the chosen bank: its name as text and its list position as tag, which confirm later
     * turns into a bank code.
     */
    private class BankItemClickListener implements AdapterView.OnItemClickListener {

        private BottomDialog dialog;

        public BankItemClickListener(BottomDialog dialog) {

            this.dialog = dialog;
        }

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

            dialog.dismiss();
            // The same position must index bankNames here and bankCodes on confirm.
            tvBank.setText(BankCardListAdapter.bankNames[position]);
            tvBank.setTag(position);
        }
    }


    /**
     * Every click dismisses the dialog, and only the two item rows change state.
     */
    private class AccountTypeClickListener implements View.OnClickListener{

        private BottomDialog dialog;

        public AccountTypeClickListener(BottomDialog dialog) {

            this.dialog = dialog;
        }

        @Override
        public void onClick(View v) {

            dialog.dismiss();
            switch (v.getId()) {
                case R.id.tv_item1:
                    tvBankType.setText(((TextView)v).getText());
                    // The first item shows the area row and makes province and city required.
                    tvBankType.setTag(2);
                    rlSelectArea.setVisibility(View.VISIBLE);
                    areaRequired = true;
                    break;
                case R.id.tv_item2:
                    tvBankType.setText(((TextView)v).getText());
                    // The second item hides the area row and drops the area requirement. Any
                    // earlier province and city ids stay in place but are not sent.
                    tvBankType.setTag(1);
                    rlSelectArea.setVisibility(View.GONE);
                    areaRequired = false;
                    break;
                default:
                    break;
            }
        }
    }

    //Return list of provinces and cities callback
    private class AddressCallback extends BaseResponseHandler{

        private int level;

        public AddressCallback(Context context, boolean showDialog, int level) {
            super(context, showDialog);
            this.level = level;
        }

        /**
         * Parses the Result field of the JSON as a list of Address and opens the picker for the
         * level given at construction. Only the province list is kept, in provinceList, so that
         * reopening the province picker skips the request. If parsing throws, the error is printed
         * and no picker opens.
         */
        @Override
        protected void handleResponse(String response) {

            try {
                JSONObject ob = new JSONObject(response);
                if (level == PROVINCE_LEVEL) {
                    provinceList = AndroidUtils.parseJsonArray(ob.getString("Result").toString(), Address.class);
                    showAddressPicker(provinceList, level);
                } else if (level == CITY_LEVEL) {
                    List<Address> cityList = AndroidUtils.parseJsonArray(ob.getString("Result").toString(), Address.class);
                    showAddressPicker(cityList, level);
                }
                Log.i("Slect Area Log ===", response);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    private class AddressItemClickListener implements AdapterView.OnItemClickListener {

        private BottomDialog dialog;
        private int level;

        public AddressItemClickListener(BottomDialog dialog,int level) {

            this.dialog = dialog;
            this.level = level;
        }

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

            dialog.dismiss();
            // Reads the item from the adapter given to showAddressPicker, so the position matches
            // the list the user saw.
            Address address = (Address)parent.getItemAtPosition(position);
            if (level == PROVINCE_LEVEL) {
                // A non-zero provinceId is what lets the city picker load. cityId is not cleared
                // here, because the province click clears it before this dialog opens.
                provinceId = address.getId();
               tvSelectProvince.setText(address.getName());
            } else if (level == CITY_LEVEL) {
                cityId = address.getId();
                tvSelectCity.setText(address.getName());
            }

        }
    }


    private class BindBankCallback extends BaseResponseHandler{

        public BindBankCallback(Context context, boolean showDialog) {
            super(context, showDialog);
        }

        @Override
        protected void handleResponse(String response) {

            // A null result means the response could not be parsed into BindBank. A status of 1
            // counts as success, and any other status shows the server's message.
            BindBank model = AndroidUtils.parseJsonObject(response, BindBank.class);
            if (model != null) {
                if (model.getCustomStatus() == 1) {
                    showShortToastById(R.string.binding_success);
                    // Stores the mode in the list screen's static field and raises the wallet
                    // screens' refresh flags. finish() only schedules the close, so the
                    // assignments after it still run.
                    BankCardListActivity.accountMode = accountMode;
                    finish();
                    MyWalletActivity.refreshOnResume = true;
                    PersonalWalletActivity.needsRefresh = true;
                } else {
                    showShortToast(model.getCustomMessage());
                }
            } else {
                showShortToastById(R.string.binding_failed);
            }

        }
    }
}
