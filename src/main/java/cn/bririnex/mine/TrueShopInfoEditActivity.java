/*
 * Lets the user edit one shop text: main business (type 1, up to 50 characters) or shop
 * introduction (type 3, up to 120 characters), chosen by int extra "0", with the starting text
 * taken from string extra "1". A length filter caps the input, and a text watcher shows how many
 * characters remain. Confirm writes the text back into the launching intent under "0" and returns
 * that intent with result code 1.
 */
package cn.bririnex.mine;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.bririnex.base.BaseActivity;
import cn.bririnex.saohe.R;
import cn.bririnex.utils.CustomWTextView;

public class TrueShopInfoEditActivity extends BaseActivity {
    @Bind(R.id.tv_center)
    CustomWTextView tvCenter;
    @Bind(R.id.tv_text_count)
    TextView tvTextCount;
    @Bind(R.id.et_info_edit)
    EditText etInfoEdit;


    // 1-主营业务
    // 3-商家简介
    private int requestType;
    /**
     * Set only by setupByType. For any other request type it stays 0, so no filter is set and the
     * counter shows the text length as a negative number.
     */
    private int maxLength;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        super.setContentView(R.layout.activity_true_shop_info_edit);
        initData();
        initListener();
    }

    @Override
    protected void initData() {
        requestType = this.getIntent().getIntExtra("0", -1);
        setupByType();
        String text = this.getIntent().getStringExtra("1");
        // Runs after setupByType, so a supplied text replaces the placeholder written there.
        // initListener runs after initData, so setting this text does not update the counter.
        etInfoEdit.setText(text);


    }

    private void setupByType() {
        if (requestType == 1) {
            tvCenter.setText("主营业务");
            tvTextCount.setText("50");
            maxLength = 50;
            etInfoEdit.setText("请输入您的主营业务");
            etInfoEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});

        } else if (requestType == 3) {
            tvCenter.setText("商家简介");
            tvTextCount.setText("120");
            maxLength = 120;
            etInfoEdit.setText("请输入您的商家简介");
            etInfoEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
        }

    }

    @OnClick({R.id.ll_top_left, R.id.tv_confirm})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_top_left:
                this.finish();
                break;
            case R.id.tv_confirm:
                // Reuses the launching intent, so its other extras go back with the result. The
                // text replaces extra "0", which held the int request type on the way in.
                Intent intent = this.getIntent();
                if(intent==null){
                    intent = new Intent();
                }
                String content = etInfoEdit.getText().toString();
                intent.putExtra("0",content);
                // The result code is 1, not RESULT_OK (-1), so the caller has to check for 1.
                this.setResult(1,intent);
                this.finish();
                break;
        }
    }

    @Override
    protected void initListener() {
        etInfoEdit.addTextChangedListener(new LengthCounterWatcher());
    }


    class LengthCounterWatcher implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            // Example: with maxLength 50 and 12 characters entered, the counter reads 38.
            CharSequence newNum = "" + (maxLength - charSequence.length());
            tvTextCount.setText(newNum);
        }

        @Override
        public void afterTextChanged(Editable editable) {

        }
    }
}
