/*
 * Shows bank cards in a list in one of two modes: the user's bound cards from a list of
 * ResultEntity, or, when that list is null or empty, a fixed catalogue of fifteen banks.
 * bankCodes, bankNames, bgResIds and iconResIds are parallel tables, and the index of a card's
 * bank code in bankCodes selects its name, background and icon. getCount, getItem and getView all
 * test the list the same way, so the row count and the row contents always come from the same
 * mode. Rows are recycled through a ViewHolder kept in each row view's tag.
 */
package cn.bririnex.mine.wallet;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.bririnex.beans.BindingBankList;
import cn.bririnex.saohe.R;

import java.util.Arrays;
import java.util.List;

public class BankCardListAdapter extends BaseAdapter {
    private static final String TAG = BankCardListAdapter.class.getSimpleName();
    /**
     * Codes compared with entity.getBank(); entry i must line up with entry i of bankNames,
     * bgResIds and iconResIds, so adding or reordering a bank means changing all four tables
     * together.
     */
    public static final List<String> bankCodes = Arrays.asList(
        "01000000", //中国邮政储蓄银行
        "01020000", //中国工商银行
        "01030000", //中国农业银行
        "01040000", //中国银行
        "01059999", //中国建设银行
        "03010000", //中国交通银行
        "03080000", //中国招商银行
        "04010000", //中信银行
        "04020000", //平安银行
        "04030000", //广发银行
        "04040000", //民生银行
        "04050000", //光大银行
        "04060000", //兴业银行
        "04070000", //浦发银行
        "04080000"  //华夏银行
    );
    public static final String[] bankNames = {
        "中国邮政储蓄银行",
        "中国工商银行",
        "中国农业银行",
        "中国银行",
        "中国建设银行",
        "中国交通银行",
        "中国招商银行",
        "中信银行",
        "平安银行",
        "广发银行",
        "中国民生银行",
        "光大银行",
        "兴业银行",
        "浦发银行",
        "华夏银行"
    };
    private int[] bgResIds = {
        R.mipmap.bg_youzheng_bank,
        R.mipmap.bg_gongshang_bank,
        R.mipmap.bg_nongye_bank,
        R.mipmap.bg_china_bank,
        R.mipmap.bg_jianshe_bank,
        R.mipmap.bg_jiaotong_bank,
        R.mipmap.bg_zhaoshang_bank,
        R.mipmap.bg_zhongxin_bank,
        R.mipmap.bg_pingan_bank,
        R.mipmap.bg_guangfa_bank,
        R.mipmap.bg_minsheng_bank,
        R.mipmap.bg_guangda_bank,
        R.mipmap.bg_xingye_bank,
        R.mipmap.bg_pufa_bank,
        R.mipmap.bg_huaxia_bank
    };
    private int[] iconResIds = {
        R.mipmap.icon_china_youzheng,
        R.mipmap.icon_china_gongshang,
        R.mipmap.icon_china_nongye,
        R.mipmap.icon_china_bank,
        R.mipmap.icon_china_jianshe,
        R.mipmap.icon_traffic_bank,
        R.mipmap.icon_zhaoshang_bank,
        R.mipmap.icon_zhongxin_bank,
        R.mipmap.icon_pingan_bank,
        R.mipmap.icon_guangfa_bank,
        R.mipmap.icon_minsheng_bank,
        R.mipmap.icon_guangda_icon,
        R.mipmap.icon_xingye_bank,
        R.mipmap.icon_pufa_bank,
        R.mipmap.icon_huaxia_bank
    };
    private LayoutInflater inflater;
    private List<BindingBankList.ResultEntity> entities;

    /**
     * With this constructor entities stays null, which puts the adapter in catalogue mode.
     */
    public BankCardListAdapter(Context context) {
        inflater = LayoutInflater.from(context);
    }

    /**
     * The list is stored as given, not copied, and an empty list still gives catalogue mode.
     */
    public BankCardListAdapter(Context context, List<BindingBankList.ResultEntity> entities) {
        this(context);
        this.entities = entities;
    }

    @Override
    public int getCount() {
        // Example: with a null or empty list the count is 15, one row per catalogue bank.
        return (entities != null && !entities.isEmpty())
            ? entities.size()
            : bankNames.length;
    }

    @Override
    public Object getItem(int position) {
        // In catalogue mode the item is the bank name String, not a ResultEntity, so callers must
        // check its type.
        return (entities != null && !entities.isEmpty())
            ? entities.get(position)
            : bankNames[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            // Passing parent with false uses the parent's layout parameters without attaching the
            // row, which the list does itself.
            convertView = inflater.inflate(R.layout.bank_listview_item, parent, false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder)convertView.getTag();
        }
        if (entities != null && !entities.isEmpty()) {
            BindingBankList.ResultEntity entity = entities.get(position);
            // A bank code not in bankCodes gives -1, and then the name and both images are cleared
            // for this row.
            int indexOfList = bankCodes.indexOf(entity.getBank());
            if (indexOfList != -1) {
                viewHolder.tvBankName.setText(bankNames[indexOfList]);
                viewHolder.ivBankPhoto1.setBackgroundResource(bgResIds[indexOfList]);
                viewHolder.ivBankPhoto2.setBackgroundResource(iconResIds[indexOfList]);
            } else {
                viewHolder.tvBankName.setText("");
                viewHolder.ivBankPhoto1.setBackgroundResource(0);
                viewHolder.ivBankPhoto2.setBackgroundResource(0);
            }
            // Accounts of five characters or fewer are shown whole; longer ones keep the last four
            // visible. The loop walks the hidden part from right to left, writing '*' and turning
            // every fifth position into a space. Example: a 19-character account hides 15
            // characters, giving " **** **** ****", then a space and the last four, so " **** ****
            // **** 0123" with a leading space. A 6-character account gives "** " plus its last
            // four.
            if (entity.getAccount().length() > 5) {
                String hiddenDigits = entity.getAccount().substring(0, entity.getAccount().length() - 4);
                String maskedDigits = "";
                int num = 0;
                for (int i = hiddenDigits.length(); i > 0; i--) {
                    num += 1;
                    if (num == 5) {
                        maskedDigits = " ".concat(maskedDigits);
                        num = 0;
                    } else {
                        maskedDigits = "*".concat(maskedDigits);
                    }
                }
                viewHolder.tvBankCardNumber.setText(maskedDigits + " " + entity.getAccount().substring(entity.getAccount().length() - 4));
            } else {
                viewHolder.tvBankCardNumber.setText(entity.getAccount());
            }
        } else {
            // Indexing the tables by position is valid here because getCount returned
            // bankNames.length in this mode.
            viewHolder.tvBankCardNumber.setVisibility(View.GONE);
            viewHolder.ivBankPhoto1.setBackgroundResource(bgResIds[position]);
            viewHolder.ivBankPhoto2.setBackgroundResource(iconResIds[position]);
            viewHolder.tvBankName.setText(bankNames[position]);
        }
        return convertView;
    }

    /**
     * Holds the row's views so getView can find them through the tag rather than looking them up
     * on every call.
     */
    class ViewHolder {
        @Bind(R.id.iv_bank_photo1)ImageView ivBankPhoto1;
        @Bind(R.id.iv_bank_photo2)ImageView ivBankPhoto2;
        @Bind(R.id.tv_bank_name)TextView tvBankName;
        @Bind(R.id.tv_bank_type)TextView tvBankType;
        @Bind(R.id.tv_bank_card_number)TextView tvBankCardNumber;
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
