/*
 * Edits a store's short intro text. The current text arrives as extra "0"; a counter shows how
 * many of 50 characters remain. On confirm, the raw edited text goes back as extra "1" with result
 * code 120, but only if the trimmed text differs from the trimmed incoming text. The back key
 * finishes at once when the editor is empty or unchanged, and otherwise asks in a dialog whether
 * to discard. The top-left button injects a back key from a worker thread so that it follows the
 * same path.
 */
package cn.bririnex.home;

import android.app.AlertDialog;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.bririnex.base.BaseActivity;
import cn.bririnex.saohe.R;

/**
 * 商户店简介
 */
public class StoreInfoEditActivity extends BaseActivity {

    /**
     * These fields are assigned by StoreInfoEditActivity$$ViewBinder, so they cannot be private.
     */
    @Bind(R.id.tv_center)
    TextView tvCenter;
    @Bind(R.id.et_store_info_edit)
    EditText etStoreInfoEdit;
    @Bind(R.id.tv_text_count)
    TextView tvTextCount;

    /**
     * Change detection compares the trimmed editor text with this value, which holds the trimmed
     * incoming text, so only text that differs from it counts as modified.
     */
    private String originalText = "";
    /**
     * Used only for the counter, which shows this value minus the current text length.
     */
    private int maxTextLength = 50;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        super.setContentView(R.layout.store_other_info_edit_activity);
        initViews();
    }

    @Override
    protected void initViews() {
        tvCenter.setText("会员店简介");
        String storeInfo = getIntent().getStringExtra("0");
        // A missing extra becomes "" so isTextChanged can call equals without a null check.
        // Trimming means extra spaces at the ends never count as a change.
        originalText = storeInfo == null ? "" : storeInfo.trim();
        // The watcher is added before setText so the counter already counts the incoming text. A
        // 12-character intro shows 38.
        etStoreInfoEdit.addTextChangedListener(new StoreInfoEditTextWatcher());
        tvTextCount.setText("" + maxTextLength);
        etStoreInfoEdit.setText(storeInfo);
        showKeyboard(etStoreInfoEdit);
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_top_left:
                hideKeyboard(etStoreInfoEdit);
                // The keyboard is hidden first. The back key is then injected on another thread
                // and handled by onKeyDown, which may show the discard dialog.
                new Thread(new StoreInfoEditBackRunnable(this)).start();
                break;
            case R.id.tv_confirm:
                // The untrimmed text is returned. With "Hi" coming in and "Hi  " edited, the
                // trimmed strings match, so the screen finishes with no result.
                String changedText = etStoreInfoEdit.getText().toString();
                if (isTextChanged()) {
                    // putExtra returns the intent it was called on, so the result intent is the
                    // launch intent and still holds extra "0".
                    setResult(120, getIntent().putExtra("1", changedText));
                    finish();
                } else {
                    finish();
                }
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                // An empty editor finishes without asking, even if the incoming text was not
                // empty.
                if (TextUtils.isEmpty(etStoreInfoEdit.getText().toString()) ||
                        !isTextChanged()) {
                    finish();
                } else {
                    View dialogView = LayoutInflater.from(this).inflate(R.layout.tips_dialog, null);
                    TextView tvTips = ButterKnife.findById(dialogView, R.id.tv_tips);
                    tvTips.setText("是否放弃修改");
                    // show() displays the dialog right away. Its buttons are wired on the inflated
                    // view afterwards.
                    AlertDialog dialog = new AlertDialog.Builder(this)
                            .setView(dialogView)
                            .show();

                    ButterKnife.findById(dialogView, R.id.tv_yes).setOnClickListener(
                            new StoreInfoEditDiscardConfirmListener(this, dialog));
                    ButterKnife.findById(dialogView, R.id.tv_not).setOnClickListener(
                            new StoreInfoEditDiscardCancelListener(this, dialog));
                }
                break;
        }

        // Only back is consumed; other keys reach the default handling.
        return keyCode == KeyEvent.KEYCODE_BACK || super.onKeyDown(keyCode, event);
    }

    /**
     * 是否有修改内容
     */
    private boolean isTextChanged() {
        // Both sides are trimmed, so "abc" and " abc " count as unchanged.
        String changedText = etStoreInfoEdit.getText().toString().trim();
        return !originalText.equals(changedText);
    }

    /**
     * An inner, non-static class, so it can reach tvTextCount and maxTextLength.
     */
    class StoreInfoEditTextWatcher implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // The count is not clamped: 55 characters show -5.
            tvTextCount.setText("" + (maxTextLength - s.length()));
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    }

}
