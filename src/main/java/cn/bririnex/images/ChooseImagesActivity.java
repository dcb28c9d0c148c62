/*
 * Shows a grid of images from the device media store, either limited to one album bucket or
 * covering all of them, and lets the user mark up to nine images or crop one. A loader fills
 * imagePaths with file paths, newest modification first, and the inner adapter reads that list for
 * each cell. Marks are kept in NewShopkeeperDiaryActivity.selectedPicPaths, a static list shared
 * with that screen, so choices outlive this activity. Tapping a cell's mark toggles it through
 * CheckClickListener and refreshes the confirm button. Tapping the image itself records its
 * position and starts a system crop, whose result replaces that grid entry with a saved JPEG.
 */
package cn.bririnex.images;

import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Bitmap.CompressFormat;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore.Images.Media;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.CursorLoader;
import android.support.v4.content.Loader;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.bririnex.base.BaseActivity;
import cn.bririnex.base.BaseApplication;
import cn.bririnex.mine.NewShopkeeperDiaryActivity;
import cn.bririnex.saohe.R;
import cn.bririnex.utils.AndroidUtils;
import cn.bririnex.utils.CustomWTextView;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

public class ChooseImagesActivity extends BaseActivity implements LoaderManager.LoaderCallbacks<Cursor> {

	@Bind(R.id.tv_center)
	CustomWTextView tvCenter;
	@Bind(R.id.tv_top_right)
	TextView tvTopRight;
	@Bind(R.id.rl_top_right)
	RelativeLayout rlTopRight;
	@Bind(R.id.tv_left_text)
	TextView tvLeftText;
	@Bind(R.id.gv_choose_images)
	GridView gvChooseImages;
	@Bind(R.id.btn_select_img_ok)
	TextView btnSelectImgOk;
	@Bind(R.id.ll_select_ok)
	LinearLayout llSelectOk;

	/**
	 * Backing list for the adapter. It is created once in initView and afterwards only cleared and
	 * refilled or edited in place, so the adapter's reference stays valid.
	 */
	private List<String> imagePaths;

	/**
	 * Album bucket id passed as extra "0"; when it is null, images from every bucket are queried.
	 */
	private String bucketId;

	private ChooseImagesAdapter imageAdapter;
	/* 初始化保存裁剪的图片路径 */
	private final String clipDirectory = Environment
			.getExternalStorageDirectory() + File.separator + "saohe"
			+ File.separator + "clipimage" + File.separator;
	/**
	 * 记录 裁剪哪一个图片
	 */
	private int clickedPosition = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		super.setContentView(R.layout.choose_images_activity);
		initView();
	}

	@Override
	protected void initView() {
		tvCenter.setText("最近图片");
		tvTopRight.setText("取消");
		rlTopRight.setVisibility(View.VISIBLE);
		tvLeftText.setText("返回相册");
		imagePaths = new ArrayList<String>();
		imageAdapter = new ChooseImagesAdapter();
		gvChooseImages.setOnItemClickListener(new ImageItemClickListener());
		gvChooseImages.setOnScrollListener(BaseApplication.getInstance()
				.getScrollListener());
		// bucketId must be read before initLoader, because onCreateLoader reads it when the loader
		// is first created.
		Intent intent = getIntent();
		bucketId = intent.getStringExtra("0");
		setTitle(intent.getStringExtra("1"));
		getSupportLoaderManager().initLoader(0, null, this);
		// Sets the button's look from selections already in the shared list; for example,
		// returning here with three kept paths formats the button text with 3.
		updateOkButton();
	}

	/**
	 * Chooses between two button states. With at least one selected path, the text is formatted
	 * with the count and the checked drawable and colour are applied. With a null or empty list,
	 * the text is formatted with an empty string, any '(' and ')' are stripped, and the unchecked
	 * drawable and colour are applied.
	 */
	private void updateOkButton() {
		if (NewShopkeeperDiaryActivity.selectedPicPaths != null
				&& NewShopkeeperDiaryActivity.selectedPicPaths.size() > 0) {
			btnSelectImgOk.setText(getString(R.string.select_image_ok,
					NewShopkeeperDiaryActivity.selectedPicPaths.size()));
			btnSelectImgOk
					.setBackgroundDrawable(resources
							.getDrawable(R.drawable.btn_choose_image_ok));
			btnSelectImgOk.setTextColor(resources.getColor(R.color.btn_checked_font_color));
		} else {
			btnSelectImgOk.setText(getString(R.string.select_image_ok, "").replace("(", "").replace(")", ""));
			btnSelectImgOk.setBackgroundDrawable(resources
					.getDrawable(R.drawable.btn_unchoose_image_ok));
			btnSelectImgOk.setTextColor(resources.getColor(R.color.btn_unchecked_font_color));
		}
	}

	/**
	 * Title bar handling: the left area opens the album list and closes this screen, the right
	 * area only closes it, and other ids are ignored.
	 */
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.ll_top_left:
			openActivity(ChooseImagesDirActivity.class);
			finish();
			break;
		case R.id.rl_top_right:
			finish();
			break;
		}
	}

	@Override
	public Loader<Cursor> onCreateLoader(int id, Bundle args) {
		// With a bucket id, only that bucket is selected through a bound argument; otherwise all
		// external images are selected. Only the file path column is read, and rows come
		// newest-modified first.
		return new CursorLoader(this,
				Media.EXTERNAL_CONTENT_URI,
				new String[] { Media.DATA },
				bucketId == null ? null : Media.BUCKET_ID + "=?",
				bucketId == null ? null : new String[] { bucketId },
				Media.DATE_MODIFIED + " DESC");
	}

	@Override
	public void onLoadFinished(Loader<Cursor> loader, Cursor data) {
		// 查询图片
		if (data != null && data.getCount() > 0) {
			List<String> imagePaths = new ArrayList<String>();
			// A re-delivered cursor may already have been walked, so the position is reset before
			// iterating.
			data.moveToPosition(-1);
			while (data.moveToNext()) {
				imagePaths.add(data.getString(data
						.getColumnIndex(Media.DATA)));
			}
			// Rows are copied into the existing field list so the adapter keeps its list object.
			// On an empty result this is skipped, the previous contents stay, and only a tip is
			// shown.
			this.imagePaths.clear();
			this.imagePaths.addAll(imagePaths);
			// Setting the adapter again makes the grid rebuild its cells from the refreshed list.
			gvChooseImages.setAdapter(imageAdapter);
		} else {
			showTipById(R.string.dir_not_have_img_);
		}
	}

	@Override
	public void onLoaderReset(Loader<Cursor> loader) {
	}

	class ChooseImagesAdapter extends BaseAdapter {
		@Override
		public int getCount() {
			return imagePaths.size();
		}

		@Override
		public Object getItem(int i) {
			return imagePaths.get(i);
		}

		@Override
		public long getItemId(int id) {
			// The position doubles as the item id.
			return id;
		}

		@Override
		public View getView(final int position, View view, ViewGroup parent) {
			final String imagePath = imagePaths.get(position);
			ViewHolder holder;
			// Cells are recycled: a new view gets a holder stored as its tag, and a reused view
			// hands that holder back.
			if (view == null) {
				view = getLayoutInflater().inflate(
						R.layout.choose_images_list_item, parent, false);
				holder = new ViewHolder(view);
				view.setTag(holder);
			} else {
				holder = (ViewHolder) view.getTag();
			}

			// Each cell is a square 30 percent of the screen width; on a 1080-pixel screen that is
			// 324 by 324.
			holder.rlPic.getLayoutParams().height = (int) ((BaseApplication
					.getInstance().getScreenWidth()) * 0.3);
			holder.rlPic.getLayoutParams().width = (int) ((BaseApplication
					.getInstance().getScreenWidth()) * 0.3);

			// The mark is set from the shared list on every bind, since a recycled cell may still
			// show another image's state.
			if (NewShopkeeperDiaryActivity.selectedPicPaths != null
					 && NewShopkeeperDiaryActivity.selectedPicPaths.contains(imagePath)) {
				holder.check.setImageResource(R.mipmap.icon_select_pic);
			} else {
				holder.check.setImageResource(R.mipmap.icon_not_select_pic);
			}

			BaseApplication.getInstance()
					.getImageLoader()
					.displayImage(
							"file:///" + imagePath,
							holder.iv);
			// The mark is sized to 23 percent of the cell; for example, 324 times 0.23 is 74.52,
			// which truncates to 74 pixels.
			holder.check.getLayoutParams().width = (int) (holder.rlPic
					.getLayoutParams().width * 0.23);
			holder.check.getLayoutParams().height = (int) (holder.rlPic
					.getLayoutParams().height * 0.23);

			// A new listener on each bind captures this cell's current position, so a recycled
			// view never keeps an older position.
			holder.check.setOnClickListener(new CheckClickListener(position));

			return view;
		}

		class ViewHolder {
			@Bind(R.id.rl_pic)
			RelativeLayout rlPic;
			@Bind(R.id.iv)
			ImageView iv;
			@Bind(R.id.check)
			ImageView check;

			ViewHolder(View view) {
				ButterKnife.bind(this, view);
			}
		}

		/**
		 * Flips the image at position in or out of the shared list and swaps the mark icon on the
		 * clicked view. The nine-item limit is not checked here; CheckClickListener applies it
		 * before calling.
		 */
		public void toggleSelection(int position, View view) {
			String imagePath = imagePaths.get(position);
			ImageView iv = (ImageView) view;
			if (NewShopkeeperDiaryActivity.selectedPicPaths.contains(imagePath)) {
				NewShopkeeperDiaryActivity.selectedPicPaths.remove(imagePath);
				iv.setImageResource(R.mipmap.icon_not_select_pic);
			} else {
				NewShopkeeperDiaryActivity.selectedPicPaths.add(imagePath);
				iv.setImageResource(R.mipmap.icon_select_pic);
			}
		}
	}

	@OnClick(R.id.btn_select_img_ok)
	public void onClick() {
		finish();
	}

	class CheckClickListener implements OnClickListener {

		private int position;

		public CheckClickListener(int position) {
			this.position = position;
		}

		@Override
		public void onClick(View v) {
			String imagePath = imagePaths.get(position);
			if (imagePath != null) {
				// Adding is refused once nine paths are selected, but removing is still allowed.
				// With nine selected, tapping an unselected image shows the tip, while tapping a
				// selected one drops the count to eight.
				if (!NewShopkeeperDiaryActivity.selectedPicPaths
						.contains(imagePath)
						&& NewShopkeeperDiaryActivity.selectedPicPaths.size() >= 9) {
					showTip(getString(R.string.tip_max_size, 9));
				} else {
					imageAdapter.toggleSelection(position, v);
					// The button is refreshed after every toggle so its count follows the list.
					updateOkButton();
				}
			}
		}
	}

	/**
	 * 裁剪图片
	 */
	public void cropImage(String imagePath) {
		// Asks a crop activity for a 1:1 crop scaled to 320 by 320 pixels and returned as a bitmap
		// in the result extras; request code 45 tags the request.
		Intent intent = new Intent("com.android.camera.action.CROP");
		intent.setDataAndType(Uri.fromFile(new File(imagePath)),
				"image/*");
		intent.putExtra("crop", "true");
		intent.putExtra("aspectX", 1);
		intent.putExtra("aspectY", 1);
		intent.putExtra("outputX", 320);
		intent.putExtra("outputY", 320);
		intent.putExtra("return-data", true);
		startActivityForResult(intent, 45);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// 有返回数据时保存裁剪结果
		if (requestCode != 0 && data != null) {
			// Reached for any non-zero request code that carries result data; the cropped bitmap
			// is read below from the "data" extra.
			Bundle extras = data.getExtras();
			if (extras != null) {
				try {
					if (AndroidUtils.isExternalStorageAvailable()) {
						// 创建保存的目录
						File path = new File(clipDirectory);
						if (!path.exists()) {
							path.mkdirs();
						}
						// 获取裁剪后的Bitmap
						Bitmap bitmap = extras.getParcelable("data");
						// Without a bitmap there is nothing to save, so the method returns before
						// any file is created.
						if (bitmap == null) {
							return;
						}

						// The file name is the current time in milliseconds, so repeated crops
						// create new files instead of overwriting earlier ones.
						String path2 = clipDirectory + System.currentTimeMillis()
								+ ".jpg";
						// 输出流写到该目录下
						FileOutputStream fileOutStr = new FileOutputStream(
								new File(path2));
						BufferedOutputStream outStr = new BufferedOutputStream(
								fileOutStr);
						// 压缩图片的格式
						boolean written = false;
						// The stream is closed even if compress throws, and the incompletely
						// written file is deleted. The exception then reaches the outer catch, so
						// the grid is left unchanged.
						try {
							bitmap.compress(CompressFormat.JPEG, 100, outStr);
							written = true;
						} finally {
							outStr.close();
							if (!written) {
								new File(path2).delete();
							}
						}

						// The cropped file replaces the tapped image's path at clickedPosition, so
						// the grid and any later selection of that cell use the new file.
						imagePaths.set(clickedPosition, path2);
						imageAdapter.notifyDataSetChanged();
					} else {
						Toast.makeText(this, "当前存储卡不可用", Toast.LENGTH_SHORT).show();
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
	}

	private class ImageItemClickListener implements OnItemClickListener {
		@Override
		public void onItemClick(AdapterView<?> parent, View view,
				int position, long id) {
			
			// The path comes from the adapter's getItem. The position is stored before the crop
			// starts because onActivityResult uses it to pick the entry to replace.
			String imagePath = (String) parent.getItemAtPosition(position);
			clickedPosition = position;
			cropImage(imagePath);
		}
	}
}
