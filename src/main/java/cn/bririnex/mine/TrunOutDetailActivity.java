/*
 * Shows a transfer-out detail screen. onCreate sets the layout, then initViews titles the screen
 * and attaches the list adapter. The top-left view closes the activity. The adapter reports a
 * fixed row count, and each row reuses its inflated view through a ViewHolder kept in the view's
 * tag.
 */
package cn.bririnex.mine;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.bririnex.base.BaseActivity;
import cn.bririnex.saohe.R;
import cn.bririnex.utils.CustomWTextView;

import com.yyq.xlistview.XListView;

public class TrunOutDetailActivity extends BaseActivity {

	@Bind(R.id.xlv_trunout_detail)
	XListView xlvTrunOutDetail;
	@Bind(R.id.tv_center)
	CustomWTextView tvCenter;
	
	private TrunOutDetailAdapter adapter;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout has to be set before initViews runs, because initViews uses tvCenter and
		// xlvTrunOutDetail.
		super.setContentView(R.layout.activity_trun_out_detail);
		initViews();
	}

	@Override
	protected void initViews() {
		tvCenter.setText("转出明细");
		setupAdapter();
	}
	
	private void setupAdapter(){
		// The null check means later calls reattach the same adapter instead of building a new
		// one.
		if(adapter==null){
			adapter = new TrunOutDetailAdapter();
		}
		xlvTrunOutDetail.setAdapter(adapter);
	}
	
	@OnClick({
		R.id.ll_top_left
		})
	public void onClick(View view){
		switch(view.getId()){
		case R.id.ll_top_left:
			finish();
			break;
		}
	}
	
	static class ViewHolder{
		@Bind(R.id.tv_pay_money)
		TextView tvPayMoney;
		@Bind(R.id.tv_pay_date)
		TextView tvPayDate;
		@Bind(R.id.tv_pay_way)
		TextView tvPayWay;
		ViewHolder(View view){
			ButterKnife.bind(this, view);
		}
	}
	
	private class TrunOutDetailAdapter extends BaseAdapter{
		private LayoutInflater inflater;
		
		public TrunOutDetailAdapter() {
			// getSystemService is called on the enclosing activity, so the adapter can only be
			// built once the activity has a context.
			inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		}
		
		@Override
		public int getCount(){
			// The list always shows ten rows, whatever data exists.
			return 10;
		}

		@Override
		public Object getItem(int position){
			return null;
		}

		@Override
		public long getItemId(int position){
			return 0;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent){
			ViewHolder holder =null;
			if(convertView==null){
				// With a null parent, the row root's layout params from XML are not applied at
				// inflation.
				convertView = inflater.inflate(R.layout.item_trunout_detail, null);
				holder = new ViewHolder(convertView);
				// The holder is kept in the tag so that a recycled row skips the view lookups in
				// ViewHolder.
				convertView.setTag(holder);
			}else{
				holder = (ViewHolder)convertView.getTag();
			}
			return convertView;
		}
	}
}
