/*
 * Shows a paged list of the user's product evaluations, either all of them (type 0) or only those
 * still waiting for a reply (type 1), inside a ViewFlipper whose child 0 shows while loading,
 * child 1 holds the list and child 2 stands for empty or failed. onActivityCreated attaches the
 * pull listener and sends the first request; refresh, retry, load-more and becoming visible again
 * all reuse the one requestParams and EvaluateListHandler and change only pageIndex. The handler
 * replaces the list after a first-page request and appends after a later one, while MyListAdapter
 * draws each entry with its replies (type 0) or with a reply button (type 1). A successful reply
 * removes that entry and sets EvaluateManageActivity.isLoaded, which makes a type 0 fragment
 * reload when it is next shown.
 */
package cn.bririnex.mine;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.ViewFlipper;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.bririnex.base.BaseApplication;
import cn.bririnex.base.BaseFragment;
import cn.bririnex.beans.BaseBean;
import cn.bririnex.beans.EvaluateManageNoReply;
import cn.bririnex.beans.EvaluateManageNoReply.ResultEntity;
import cn.bririnex.http.ApiClient;
import cn.bririnex.http.BaseResponseHandler;
import cn.bririnex.saohe.R;
import cn.bririnex.utils.AndroidUtils;

import com.widget.dialog.BottomDialog;
import com.loopj.android.http.RequestParams;
import com.yyq.xlistview.XListView;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的 -> 我的评价
 */
@SuppressLint("ValidFragment")
public class MyEvaluateFragment extends BaseFragment implements XListView.IXListViewListener {
	@Bind(R.id.xlv_evaluate_manage)
	XListView xlvEvaluateManage;

	@Bind(R.id.vf_evaluate_manage)
	ViewFlipper vfEarningsDetailedList;

	/**
	 * Index of the next page to ask for: a first-page request sends 0 and moves it to 1, a
	 * load-more then sends 1 and moves it to 2, and so on, with five items per page.
	 */
	private int pageIndex = 0;

	private boolean noMoreData = false;  // 没有更多数据

	/**
	 * Set while a list request is in flight and cleared in the handler's onFinish, so refresh and
	 * load-more don't start a second request on top of it.
	 */
	private boolean loadingMore = false;  // 加载更多中

	private MyListAdapter listAdapter;

	/**
	 * One set of parameters is kept for the fragment's lifetime; each request only rewrites
	 * pageIndex, so the user id and the withoutReply flag set in initViews stay in place.
	 */
	private RequestParams requestParams;

	private EvaluateListHandler responseHandler;

	/**
	 * Also kept in the fragment arguments and read back in onCreateView, so a fragment the system
	 * recreates through the no-arg constructor keeps its type.
	 */
	private int type;  // 0、全部评价 1、待回复

	/**
	 * Shared by the adapter, which reads it, and by both response handlers, which fill it or
	 * remove from it.
	 */
	List<ResultEntity> evaluateList;

	public MyEvaluateFragment() {
	}

	public MyEvaluateFragment(int type) {
		this.type = type;
		Bundle args = new Bundle();
		// The key "0" has to match the one onCreateView reads back.
		args.putInt("0", type);
		setArguments(args);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.my_evaluate_fragment, container, false);
		ButterKnife.bind(this, view);
		// Relies on arguments having been set, which only the one-argument constructor does.
		type = getArguments().getInt("0");
		return view;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// initViews sends the first request, so it runs after the views are bound and the listener
		// is attached.
		initData();
		initViews();
	}

	@Override
	protected void initData() {
		xlvEvaluateManage.setXListViewListener(this);
	}

	@Override
	protected void initViews() {
		xlvEvaluateManage.setPullLoadEnable(true);
		xlvEvaluateManage.setPullRefreshEnable(true);
		evaluateList = new ArrayList<>();
		listAdapter = new MyListAdapter();
		xlvEvaluateManage.setAdapter(listAdapter);

		// The handler is created once and then reused by every list request.
		if (responseHandler == null) {
			responseHandler = new EvaluateListHandler(context, false);
		}

		// Needs a logged-in user from BaseApplication at this point.
		requestParams = new RequestParams("systemUserID", BaseApplication.getInstance().getUserInfo().getSystemUserId());
		if (type == 1) {
			requestParams.put("withoutReply", true);
		}
		requestParams.put("pageIndex", pageIndex);
		requestParams.put("pageSize", 5);

		// The final 1 marks a first-page request: handleResponse checks getTag2() against 1 to
		// replace the list and against 2 to append.
		ApiClient.get("http://open.shopapp.example/api/Comment", requestParams, responseHandler, 1);
	}

	@OnClick(R.id.iv_retry)
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.iv_retry:
				// Shows the loading child again before sending the first-page request once more.
				vfEarningsDetailedList.setDisplayedChild(0);
				pageIndex = 0;
				requestParams.put("pageIndex", pageIndex);
				ApiClient.get("http://open.shopapp.example/api/Comment", requestParams, responseHandler, 1);
				break;
		}
	}

	@Override
	public void onRefresh() {
		// A refresh waits while another list request is pending, so the two replies cannot mix.
		if (loadingMore) {
			xlvEvaluateManage.stopRefresh();
			return;
		}
		// Marking the request as running here makes a load-more started during it return without
		// sending anything until onFinish clears the flag.
		loadingMore = true;
		pageIndex = 0;
		requestParams.put("pageIndex", pageIndex);
		ApiClient.get("http://open.shopapp.example/api/Comment", requestParams, responseHandler, 1);
	}

	@Override
	public void onLoadMore() {
		// Once a later page comes back empty or fails, load-more only shows a toast, until a
		// first-page reply sets noMoreData back to false.
		if (noMoreData) {
			xlvEvaluateManage.stopLoadMore();
			showShortToastById(R.string.not_next_page);
		} else if (!loadingMore) {
			requestParams.put("pageIndex", pageIndex);
			ApiClient.get("http://open.shopapp.example/api/Comment", requestParams, responseHandler, 2);
			// The final 2 makes the handler append the new page instead of replacing the list.
			loadingMore = true;
		}
	}

	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
		if (isVisibleToUser) {
			// Only the all-evaluations fragment reloads, and only after a reply elsewhere set
			// isLoaded; the null check skips fragments whose views aren't bound yet, and clearing
			// the flag makes the reload happen once.
			if (type == 0 && EvaluateManageActivity.isLoaded && vfEarningsDetailedList != null) {
				EvaluateManageActivity.isLoaded = false;
				vfEarningsDetailedList.setDisplayedChild(0);
				pageIndex = 0;
				requestParams.put("pageIndex", pageIndex);
				ApiClient.get("http://open.shopapp.example/api/Comment", requestParams, responseHandler, 1);
			}
		}
	}

	private class EvaluateListHandler extends BaseResponseHandler {
		public EvaluateListHandler(Context context, boolean showDialog) {
			super(context, showDialog);
		}

		@Override
		public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
			super.onFailure(statusCode, headers, responseBody, error);
			showLongToastById(R.string.error);
			// Only a failed first page switches to the error child; a failed later page keeps the
			// list already shown.
			if (getTag2() == 1) {
				vfEarningsDetailedList.setDisplayedChild(2);
			}
		}

		@Override
		public void onFinish() {
			super.onFinish();
			// Both indicators are stopped whichever kind of request finished, and loadingMore is
			// cleared here, after success or failure.
			xlvEvaluateManage.stopRefresh();
			xlvEvaluateManage.stopLoadMore();
			loadingMore = false;
		}

		@Override
		protected void handleResponse(String response) {
			EvaluateManageNoReply evaluateManage = AndroidUtils.parseJsonObject(response, EvaluateManageNoReply.class);
			if (getTag2() == 1) {
				if (evaluateManage != null && evaluateManage.getCustomStatus() == 1) {
					// A zero total, a missing result or an empty result each count as an empty
					// list and show child 2.
					if (evaluateManage.getTotal() == 0 || evaluateManage.getResult() == null || evaluateManage.getResult().isEmpty()) {
						vfEarningsDetailedList.setDisplayedChild(2);
					} else {
						// The list is cleared only once a non-empty first page arrives, so an
						// empty reply leaves the old entries in the adapter behind child 2.
						evaluateList.clear();
						vfEarningsDetailedList.setDisplayedChild(1);
						evaluateList.addAll(evaluateManage.getResult());
						listAdapter.notifyDataSetChanged();
						noMoreData = false;
						// The page just shown was pageIndex, so the next load-more asks for the
						// one after it.
						pageIndex++;
					}
				} else {
					vfEarningsDetailedList.setDisplayedChild(2);
				}
			} else if (getTag2() == 2) {
				if (evaluateManage != null && evaluateManage.getCustomStatus() == 1) {
					if (evaluateManage.getTotal() == 0 || evaluateManage.getResult() == null || evaluateManage.getResult().isEmpty()) {
						showShortToastById(R.string.not_next_page);
						noMoreData = true;
					} else {
						evaluateList.addAll(evaluateManage.getResult());
						listAdapter.notifyDataSetChanged();
						pageIndex++;
					}
				} else {
					showShortToastById(R.string.not_next_page);
					noMoreData = true;
				}
			}
		}
	}

	class MyListAdapter extends BaseAdapter {
		private LayoutInflater inflater;
		private ReplyClickListener clickListener;

		public MyListAdapter() {
			inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			clickListener = new ReplyClickListener();
		}

		@Override
		public int getCount() {
			return evaluateList.size();
		}

		@Override
		public Object getItem(int position) {
			return evaluateList.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}


		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// The entity is read before the row is built or reused, so a bad position fails here.
			ResultEntity evaluateManage = evaluateList.get(position);
			ViewHolder holder;
			if (convertView == null) {
				convertView = inflater.inflate(R.layout.evaluate_manage_no_reply_listview_item, parent, false);
				holder = new ViewHolder(convertView);
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}
			BaseApplication.getInstance().getImageLoader().displayImage(evaluateManage.getProductPictureUrl(), holder.ivCommodityPic);
			holder.tvCommodityName.setText(evaluateManage.getProductName());
			BaseApplication.getInstance().getImageLoader().displayImage(evaluateManage.getUserPictureUrl(), holder.ivUserPic);
			holder.tvUserName.setText(evaluateManage.getUserNickname());
			holder.star.setRating(evaluateManage.getStarLevel());
			holder.tvEvaluateTime.setText(evaluateManage.getCommentCreateTime());
			holder.tvEvaluateContent.setText(evaluateManage.getContent());
			holder.tvButTime.setText(getString(R.string.buy_time, evaluateManage.getBuyDate()));
			// Rows in the all-evaluations list hide the reply button and list every reply; rows in
			// the awaiting-reply list keep the button instead.
			if (type == 0) {
				holder.tvReply.setVisibility(View.GONE);
				// a recycled row may still hold the replies of an earlier item
				holder.llReply.removeAllViews();
				if (evaluateManage.getCommentReplyResult() != null && !evaluateManage.getCommentReplyResult().isEmpty()) {
					for (ResultEntity.CommentReplyResultEntity replyResultEntity : evaluateManage.getCommentReplyResult()) {
						View replyView = inflater.inflate(R.layout.reply_item, parent, false);
						TextView tvWprReply = ButterKnife.findById(replyView, R.id.tv_who_reply);
						TextView tvReplyTime = ButterKnife.findById(replyView, R.id.tv_reply_time);
						TextView tvReplyConent = ButterKnife.findById(replyView, R.id.tv_reply_content);
						// Any other reply type leaves the label as the reply layout inflated it.
						switch (replyResultEntity.getReplyHumanType()) {
							case 22:
								tvWprReply.setText("骚董的回复");
								break;
							case 24:
								tvWprReply.setText("骚品的回复");
								break;
							case 27:
								tvWprReply.setText("骚客的回复");
								break;
						}
						tvReplyTime.setText(replyResultEntity.getReplytime());
						tvReplyConent.setText(replyResultEntity.getReplyContent());
						holder.llReply.addView(replyView);
					}
				}
			} else {
				// The row position is kept in the button's tag so the click can tell which entry
				// is being answered.
				holder.tvReply.setTag(position);
				holder.tvReply.setOnClickListener(clickListener);
			}
			return convertView;
		}

		class ViewHolder {
			@Bind(R.id.iv_commodity_pic)
			ImageView ivCommodityPic;  // 商品图片

			@Bind(R.id.tv_commodity_name)
			TextView tvCommodityName;  // 商品名称

			@Bind(R.id.tv_reply)
			TextView tvReply;  // 回复

			@Bind(R.id.iv_user_pic)
			ImageView ivUserPic;  // 评价用户图片

			@Bind(R.id.tv_user_name)
			TextView tvUserName;  // 评价用户名

			@Bind(R.id.ratingbar)
			RatingBar star;  // 星级

			@Bind(R.id.tv_evaluate_time)
			TextView tvEvaluateTime;  //评价时间

			@Bind(R.id.tv_evaluate_content)
			TextView tvEvaluateContent;  // 评价内容

			@Bind(R.id.tv_but_time)
			TextView tvButTime;  // 购买时间

			@Bind(R.id.ll_reply)
			LinearLayout llReply;

			ViewHolder(View convertView) {
				ButterKnife.bind(this, convertView);
			}
		}

	}

	/**
	 * Opens a centred bottom dialog with a text box; its confirm button gets a submit listener
	 * given the text box, the clicked button and the dialog, and its close button gets a cancel
	 * listener.
	 */
	class ReplyClickListener implements View.OnClickListener {
		final MyEvaluateFragment fragment = MyEvaluateFragment.this;

		private ReplyClickListener() {
		}

		@Override
		public void onClick(final View v) {
			View view = LayoutInflater.from(context).inflate(R.layout.reply_dialog, null);
			final BottomDialog dialog = AndroidUtils.buildPopup(context, view, true, BottomDialog.DialogPosition.CENTER);
			final EditText etContent = ButterKnife.findById(view, R.id.et_content);
			ButterKnife.findById(view, R.id.tv_confirm).setOnClickListener(new MyEvaluateReplySubmitListener(this, etContent, v, dialog));
			ButterKnife.findById(view, R.id.iv_close).setOnClickListener(new MyEvaluateCancelListener(this, dialog));
			dialog.show();
		}


	}

	/**
	 * Handles the reply submit result: on status 1 it closes the dialog, drops the answered entry
	 * and flags the other tab for reload; otherwise it only shows a failure toast and leaves the
	 * dialog open.
	 */
	class ReplySubmitHandler extends BaseResponseHandler {
		private BottomDialog dialog;
		private int position;

		public ReplySubmitHandler(Context context, boolean showDialog, BottomDialog dialog, int position) {
			super(context, showDialog);
			this.dialog = dialog;
			this.position = position;
		}

		@Override
		protected void handleResponse(String response) {
			BaseBean baseBean = AndroidUtils.parseJsonObject(response, BaseBean.class);
			if (baseBean != null && baseBean.getCustomStatus() == 1) {
				dialog.dismiss();
				// Removing by index shifts every later entry down one, and notifyDataSetChanged
				// redraws the rows so their tags get the new positions.
				evaluateList.remove(position);
				// When the last waiting entry is answered the flipper switches to the empty child.
				if (evaluateList.isEmpty()) {
					vfEarningsDetailedList.setDisplayedChild(2);
				}
				listAdapter.notifyDataSetChanged();
				showShortToast("回复成功");
				EvaluateManageActivity.isLoaded = true;
			} else {
				showShortToast("回复失败，请重试");
			}
		}
	}
}
