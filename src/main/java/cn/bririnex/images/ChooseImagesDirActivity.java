/*
 * Lists the image albums on external storage, one row per bucket showing its name, folder, a cover
 * image and its image count, and opens the image grid for the tapped album. A loader runs one
 * grouped media-store query. onLoadFinished turns each row into a Dir held in the dirs field,
 * which DirListAdapter renders. A tap passes the bucket id and name as extras "0" and "1" to
 * ChooseImagesActivity and closes this screen.
 */
package cn.bririnex.images;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore.Images.Media;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.CursorLoader;
import android.support.v4.content.Loader;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnItemClick;

import cn.bririnex.base.BaseActivity;
import cn.bririnex.base.BaseApplication;
import cn.bririnex.beans.Dir;
import cn.bririnex.saohe.R;
import cn.bririnex.utils.CustomWTextView;

import java.util.ArrayList;
import java.util.List;

public class ChooseImagesDirActivity extends BaseActivity implements LoaderManager.LoaderCallbacks<Cursor> {
	@Bind(R.id.tv_center)
	CustomWTextView tvCenter;
	@Bind(R.id.lv_images_dir)
	ListView lvImagesDir;

	private List<Dir> dirs;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		super.setContentView(R.layout.choose_images_dir_activity);
		initView();
	}
	
	@Override
	protected void initView() {
		tvCenter.setText("选择图片目录");
		dirs = new ArrayList<Dir>();
		lvImagesDir.setOnScrollListener(BaseApplication.getInstance()
				.getScrollListener());
		getSupportLoaderManager().initLoader(0, null, this);
	}

	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.ll_top_left:
			finish();
			break;
		}
	}

	/**
	 * The selection string closes the parenthesis the provider places around a selection, appends
	 * GROUP BY bucket id, and turns the remaining text into an SQL comment, so one row comes back
	 * per bucket. count(1) is aliased as length, the column name read back in onLoadFinished. Rows
	 * are ordered by album name, then newest modification first.
	 */
	@Override
	public Loader<Cursor> onCreateLoader(int id, Bundle args) {
		// 按相册目录分组查询
		return new CursorLoader(this,
						Media.EXTERNAL_CONTENT_URI,
						new String[] { "count(1) length",
								Media.BUCKET_ID,
								Media.BUCKET_DISPLAY_NAME,
								Media.DATA },
						"1" + "=1) GROUP BY "
								+ Media.BUCKET_ID + " -- (",
						null, Media.BUCKET_DISPLAY_NAME + " ASC,"
								+ Media.DATE_MODIFIED + " DESC");
	}

	@Override
	public void onLoadFinished(Loader<Cursor> loader, Cursor data) {
		// 查询图片
		if (data != null && data.getCount() > 0) {
 			List<Dir> dirs = new ArrayList<Dir>();
			// Reset to before the first row, because a re-delivered cursor may already be at its
			// end.
			data.moveToPosition(-1);
			while (data.moveToNext()) {
				int bucketId = data.getInt(data
						.getColumnIndex(Media.BUCKET_ID));
				String path = data.getString(data
						.getColumnIndex(Media.DATA));
				// The folder is the path up to its last slash; for /sdcard/DCIM/a.jpg the text
				// becomes /sdcard/DCIM. A path whose only slash is at index 0, or that has no
				// slash, is kept whole.
				int lastForwardSlash = path.lastIndexOf('/');
				if (lastForwardSlash > 0) {
					path = path.substring(0, lastForwardSlash);
				}
				Dir d = new Dir();
				d.setId(String.valueOf(bucketId));
				d.setName(data
						.getString(data
								.getColumnIndex(Media.BUCKET_DISPLAY_NAME)));
				d.setText(path);
				// The full, untrimmed file path is kept for the row's cover image.
				d.setPath(data.getString(data
						.getColumnIndex(Media.DATA)));
				d.setLength(data.getInt(data.getColumnIndex("length")));
				dirs.add(d);
			}
			// Rows are copied into the existing field list, which the adapter created next reads.
			// An empty result leaves earlier rows untouched and only shows a tip.
			this.dirs.clear();
			this.dirs.addAll(dirs);
			lvImagesDir.setAdapter(new DirListAdapter());
		} else {
			showTipById(R.string.not_have_img_dir);
		}
	}

	@Override
	public void onLoaderReset(Loader<Cursor> loader) {
	}

	class DirListAdapter extends BaseAdapter {
		private LayoutInflater inflater;

		public DirListAdapter() {
			inflater = getLayoutInflater();
		}

		@Override
		public int getCount() {
			return dirs.size();
		}

		@Override
		public Object getItem(int position) {
			return dirs.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View view, ViewGroup parent) {
			Dir dir = dirs.get(position);
			ViewHolder holder;
			// Row views are recycled, with the holder kept as the view's tag.
			if (view == null) {
				view = inflater.inflate(
						R.layout.choose_images_dir_list_item, parent, false);
				holder = new ViewHolder(view);
				view.setTag(holder);
			} else {
				holder = (ViewHolder) view.getTag();
			}
			holder.path.setText(dir.getText());
			// The count is appended in grey parentheses through HTML; for example, an album Camera
			// with 12 images shows Camera (12).
			holder.name
					.setText(Html
							.fromHtml(dir.getName() + " <font color=\"#999999\">("
									+ dir.getLength() + ")</font>"));
			BaseApplication
					.getInstance()
					.getImageLoader()
					.displayImage(
							"file:///" + dir.getPath(),
							holder.iv);
			return view;
		}

		class ViewHolder {
			@Bind(R.id.iv)
			ImageView iv;
			@Bind(R.id.name)
			TextView name;
			@Bind(R.id.path)
			TextView path;

			ViewHolder(View view) {
				ButterKnife.bind(this, view);
			}
		}
	}

	/**
	 * Passes the bucket id and display name under keys "0" and "1", which ChooseImagesActivity
	 * reads in initView, then closes this screen so the grid takes its place.
	 */
	@OnItemClick(R.id.lv_images_dir)
	public void onItemClick(int position) {
		Dir dir = dirs.get(position);
		if (dir != null) {
			Intent intent = new Intent(this,
					ChooseImagesActivity.class);
			intent.putExtra("0", dir.getId());
			intent.putExtra("1", dir.getName());
			startActivityForResult(intent, 1);
			finish();
		}
	}

	/**
	 * A successful result from a started screen closes this one as well.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode == RESULT_OK) {
			finish();
		}
	}
}
