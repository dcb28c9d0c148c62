/*
 * Shows a two-level list of industry categories fetched from the server and returns the
 * sub-category the user taps to the calling screen. init sets the title, attaches CategoryAdapter
 * to the list, then sends the request; IndustryCategoryCallback parses the reply into the shared
 * categories list and tells the adapter to redraw. Each category row embeds a GridView driven by
 * its own SubCategoryAdapter, and tapping a cell puts that entry in the result intent and closes
 * the screen. The ViewFlipper switches to child 1 on success and child 2 on failure.
 */
package cn.bririnex.mine;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.bririnex.base.BaseActivity;
import cn.bririnex.base.BaseApplication;
import cn.bririnex.beans.IndustryCategoryBean;
import cn.bririnex.http.ApiClient;
import cn.bririnex.http.BaseResponseHandler;
import cn.bririnex.saohe.R;
import cn.bririnex.utils.AndroidUtils;
import cn.bririnex.utils.CustomWTextView;

import com.loopj.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class IndustryCategoryActivity extends BaseActivity {
	private static final String TAG = IndustryCategoryActivity.class
			.getSimpleName();
	@Bind(R.id.tv_center)
	CustomWTextView tvCenter;
	@Bind(R.id.lv_industry_category)
	ListView lvIndustryCategory;
	@Bind(R.id.vf_industry_category)
	ViewFlipper vfIndustryCategory;

	/**
	 * Shared between CategoryAdapter, which reads it on every draw, and the callback, which
	 * appends to it; it starts empty, so the list shows no rows until data arrives.
	 */
	private List<IndustryCategoryBean.ResultEntity> categories = new ArrayList<IndustryCategoryBean.ResultEntity>();
	private IndustryCategoryCallback categoryCallback;
	private CategoryAdapter categoryAdapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_industry_category);
		init();
	}

	@Override
	protected void init() {
		tvCenter.setText("选择分类");
		// The adapter must exist before the request is sent, because the response handler calls
		// notifyDataSetChanged on it.
		setupAdapter();
		loadCategories();
	}

	private void loadCategories() {
		// Created once and reused on later loads; false is passed as the constructor's showDialog
		// argument.
		if (categoryCallback == null) {
			categoryCallback = new IndustryCategoryCallback(this, false);
		}
		ApiClient.get("http://open.merchant-portal.example/api/OfflineShopIndustry",
				new RequestParams(), categoryCallback);
	}

	private void setupAdapter() {
		if (categoryAdapter == null) {
			categoryAdapter = new CategoryAdapter();
		}
		lvIndustryCategory.setAdapter(categoryAdapter);
	}

	@OnClick({R.id.ll_top_left})
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.ll_top_left:
			finish();
			break;
		}
	}

	static class CategoryViewHolder {
		@Bind(R.id.iv_category_icon)
		CircleImageView ivCategoryIcon;
		@Bind(R.id.tv_category_name)
		TextView tvCategoryName;
		@Bind(R.id.gv_sub_category)
		GridView gvSubCategory;

		CategoryViewHolder(View view) {
			ButterKnife.bind(this, view);
		}
	}

	private class CategoryAdapter extends BaseAdapter {

		private LayoutInflater inflater;

		public CategoryAdapter() {
			inflater = (LayoutInflater) IndustryCategoryActivity.this
					.getSystemService(LAYOUT_INFLATER_SERVICE);
		}

		@Override
		public int getCount() {
			return categories.size();
		}

		@Override
		public Object getItem(int i) {
			return categories.get(i);
		}

		@Override
		public long getItemId(int i) {
			return i;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			IndustryCategoryBean.ResultEntity resultEntity = categories
					.get(position);
			List<IndustryCategoryBean.ResultEntity.KidsEntity> subCategories = resultEntity
					.getKids();

			CategoryViewHolder viewHolder;
			// New rows are inflated with a null parent and get a holder stored as the tag;
			// recycled rows reuse that holder, so the id lookups are not repeated.
			if (convertView == null) {
				convertView = inflater.inflate(R.layout.item_industry_category,
						null);
				viewHolder = new CategoryViewHolder(convertView);
				convertView.setTag(viewHolder);
			} else {
				viewHolder = (CategoryViewHolder) convertView.getTag();
			}

			viewHolder.tvCategoryName.setText(resultEntity.getParent()
					.getName());

			BaseApplication.getInstance()
					.getImageLoader()
					.displayImage(resultEntity.getParent().getIcon(),
							viewHolder.ivCategoryIcon);
			// The listener and sub-adapter are replaced on every call, since a recycled row may
			// have held another category: a row first drawn for position 0 and reused for position
			// 3 must show position 3's kids.
			viewHolder.gvSubCategory
					.setOnItemClickListener(new SubCategoryClickListener());
			viewHolder.gvSubCategory
					.setAdapter(new SubCategoryAdapter(subCategories));
			return convertView;
		}
	}

	private class SubCategoryClickListener implements
			AdapterView.OnItemClickListener {

		@Override
		public void onItemClick(AdapterView<?> adapterView, View view,
				int position, long id) {
			// getItemAtPosition returns the grid adapter's getItem, that is
			// subCategories.get(position), so the cast matches.
			IndustryCategoryBean.ResultEntity.KidsEntity kidsEntity = (IndustryCategoryBean.ResultEntity.KidsEntity) adapterView
					.getItemAtPosition(position);
			// The launching intent is reused when present, so any extras the caller passed come
			// back alongside the chosen entry under key "0" with result code 1.
			Intent intent = getIntent();
			if (intent == null) {
				intent = new Intent();
			}
			intent.putExtra("0", kidsEntity);
			setResult(1, intent);
			finish();
		}
	}

	static class SubCategoryViewHolder {
		@Bind(R.id.tv_sub_category_name)
		TextView tvSubCategoryName;

		SubCategoryViewHolder(View view) {
			ButterKnife.bind(this, view);
		}
	}

	private class SubCategoryAdapter extends BaseAdapter {

		private LayoutInflater inflater;
		List<IndustryCategoryBean.ResultEntity.KidsEntity> subCategories;

		public SubCategoryAdapter(
				List<IndustryCategoryBean.ResultEntity.KidsEntity> subCategories) {
			inflater = (LayoutInflater) IndustryCategoryActivity.this
					.getSystemService(LAYOUT_INFLATER_SERVICE);
			this.subCategories = subCategories;
		}

		@Override
		public int getCount() {
			return subCategories.size();
		}

		@Override
		public Object getItem(int i) {
			return subCategories.get(i);
		}

		@Override
		public long getItemId(int i) {
			return i;
		}

		@Override
		public View getView(int i, View view, ViewGroup viewGroup) {
			IndustryCategoryBean.ResultEntity.KidsEntity kidsEntity = subCategories
					.get(i);

			SubCategoryViewHolder viewHolder;
			if (view == null) {
				view = inflater.inflate(R.layout.item_industry_sub_category,
						null);
				viewHolder = new SubCategoryViewHolder(view);
				view.setTag(viewHolder);
			} else {
				viewHolder = (SubCategoryViewHolder) view.getTag();
			}

			viewHolder.tvSubCategoryName.setText(kidsEntity.getName());
			return view;
		}
	}

	private class IndustryCategoryCallback extends BaseResponseHandler {

		public IndustryCategoryCallback(Context context, boolean showDialog) {
			super(context, showDialog);
		}

		@Override
		protected void handleResponse(String response) {
			Log.e(TAG, TAG + "onResponse: " + response);

			IndustryCategoryBean categoryBean = AndroidUtils.parseJsonObject(
					response, IndustryCategoryBean.class);
			// A reply that does not parse leaves the flipper and the list as they were.
			if (categoryBean == null) {
				return;
			}
			if (categoryBean.getCustomStatus() == 1) {// 获取成功
				vfIndustryCategory.setDisplayedChild(1);
				// Results are appended rather than swapped in, and the adapter is notified so the
				// list redraws from the shared list.
				categories.addAll(categoryBean.getResult());
				categoryAdapter.notifyDataSetChanged();
			} else {// 获取失败
				vfIndustryCategory.setDisplayedChild(2);
				showMessage(categoryBean.getCustomMessage());
			}
		}

		@Override
		public void onFailure(int statusCode, Header[] headers,
				byte[] responseBody, Throwable error) {
			// The base handler runs first, then the flipper moves to child 2, the same child shown
			// for a non-success status.
			super.onFailure(statusCode, headers, responseBody, error);

			vfIndustryCategory.setDisplayedChild(2);
		}
	}
}
