/*
 * Fills Robolectric's MediaStore with pictures in named albums, then drives the picture grid and
 * the album list. Chosen paths are kept in the static selectedPicPaths list of the diary screen,
 * so setUp empties it before each test. The grid caps the choice at nine. The album list reopens
 * the grid for one album by passing its bucket id and name as extras.
 */
package cn.bririnex.images;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.database.Cursor;
import android.provider.MediaStore.Images.Media;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import cn.bririnex.AppTestSupport;
import cn.bririnex.mine.NewShopkeeperDiaryActivity;
import cn.bririnex.saohe.R;

/** Picking the diary's pictures from the device's albums (what the test puts in the MediaStore). */
@RunWith(RobolectricTestRunner.class)
public class ChooseImagesTest {

    /** Puts a picture into the device's (Robolectric's) MediaStore; returns its path. */
    private static String addPicture(String album, String bucketId, String name) {
        ContentValues values = new ContentValues();
        values.put(Media.DISPLAY_NAME, name);
        values.put(Media.MIME_TYPE, "image/jpeg");
        values.put(Media.RELATIVE_PATH, album + "/");
        values.put(Media.BUCKET_ID, bucketId);
        ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();
        // Inserts the row, then queries the new row's DATA column for its file path.
        Cursor cursor = resolver.query(resolver.insert(Media.EXTERNAL_CONTENT_URI, values), new String[]{Media.DATA}, null, null, null);
        // The cursor must be moved onto the row before it is read, and it is closed before
        // returning.
        cursor.moveToFirst();
        String path = cursor.getString(0);
        cursor.close();
        return path;
    }

    @Before
    public void setUp() {
        NewShopkeeperDiaryActivity.selectedPicPaths.clear();
    }

    @Test
    public void picksAtMostNinePictures() {
        // Ten pictures in one album, one more than the limit.
        for (int i = 0; i < 10; i++) {
            addPicture("DCIM", "101", "p" + i + ".jpg");
        }
        ChooseImagesActivity activity = Robolectric.buildActivity(ChooseImagesActivity.class).setup().get();
        GridView grid = (GridView) activity.findViewById(R.id.gv_choose_images);
        AppTestSupport.idleUntil(() -> grid.getAdapter() != null);
        assertEquals(10, grid.getCount());
        for (int i = 0; i < 10; i++) {
            // Each call builds a new row view, so the selection has to live in selectedPicPaths
            // and not in the views; the tenth click is refused.
            grid.getAdapter().getView(i, null, grid).findViewById(R.id.check).performClick();
        }
        assertEquals(9, NewShopkeeperDiaryActivity.selectedPicPaths.size());
        assertEquals("最多只能选择9张图片", ShadowToast.getTextOfLatestToast());
        // The done button shows how many pictures are chosen.
        assertEquals("完成(9)", ((TextView) activity.findViewById(R.id.btn_select_img_ok)).getText().toString());

        // Clicking a chosen picture again removes it, so 9 becomes 8.
        grid.getAdapter().getView(0, null, grid).findViewById(R.id.check).performClick();
        assertEquals(8, NewShopkeeperDiaryActivity.selectedPicPaths.size());
        activity.findViewById(R.id.btn_select_img_ok).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void albumListOpensTheChosenAlbum() {
        addPicture("DCIM", "101", "a.jpg");
        // Two albums: DCIM with one picture under bucket 101, and Pictures with two under bucket
        // 202.
        addPicture("Pictures", "202", "b.jpg");
        addPicture("Pictures", "202", "c.jpg");
        ChooseImagesActivity pictures = Robolectric.buildActivity(ChooseImagesActivity.class).setup().get();
        pictures.findViewById(R.id.ll_top_left).performClick();
        Intent albums = shadowOf(pictures).getNextStartedActivity();
        ChooseImagesDirActivity activity = Robolectric.buildActivity(ChooseImagesDirActivity.class, albums).setup().get();
        ListView list = (ListView) activity.findViewById(R.id.lv_images_dir);
        AppTestSupport.idleUntil(() -> list.getAdapter() != null);
        TextView name = (TextView) list.getAdapter().getView(1, null, list).findViewById(R.id.name);
        // Each row shows the album name and its picture count, and row 1 is Pictures.
        assertEquals("Pictures (2)", name.getText().toString());

        list.performItemClick(null, 1, 1);
        Intent album = shadowOf(activity).getNextStartedActivity();
        assertEquals(ChooseImagesActivity.class.getName(), album.getComponent().getClassName());
        // Extra "0" carries the bucket id and extra "1" the album name, after which the album list
        // finishes.
        assertEquals("202", album.getStringExtra("0"));
        assertEquals("Pictures", album.getStringExtra("1"));
        assertTrue(activity.isFinishing());
    }
}
