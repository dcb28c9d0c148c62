/*
 * Groups stateless static helpers used across screens. They cover JSON-to-bean parsing that turns
 * bad input into null, toasts and bottom dialogs, and storage and file helpers that turn images
 * into byte arrays. They also cover date, version and HTML formatting. No method keeps state
 * between calls, so they can be called in any order.
 */
package cn.bririnex.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.widget.dialog.BottomDialog;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class AndroidUtils {
    private static final String TAG = AndroidUtils.class.getSimpleName();

    /** The backend's answer as a bean, or null when the body is not such JSON. */
    public static <T> T parseJsonObject(String json, Class<T> clazz) {
        // Any runtime failure from fastjson, such as malformed JSON or a type mismatch, is logged
        // with the body and becomes null, so every caller must null-check the result.
        try {
            return JSON.parseObject(json, clazz);
        } catch (RuntimeException e) {
            Log.e(TAG, "not a " + clazz.getSimpleName() + ": " + json, e);
            return null;
        }
    }

    /** The backend's JSON array as a list of beans, or null when the body is not such JSON. */
    public static <T> List<T> parseJsonArray(String json, Class<T> clazz) {
        // A failed parse is logged and returns null rather than an empty list, so callers must
        // null-check.
        try {
            return JSON.parseArray(json, clazz);
        } catch (RuntimeException e) {
            Log.e(TAG, "not a list of " + clazz.getSimpleName() + ": " + json, e);
            return null;
        }
    }

    public static BottomDialog buildPopup(Context context, View contentView, boolean cancelable, BottomDialog.DialogPosition position) {
        return new BottomDialog(context, contentView, cancelable, position);
    }

    public static void showShortToast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    public static boolean isExternalStorageAvailable() {
        // Only the mounted state counts; read-only media is reported as unavailable.
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    /** The file path behind a content:// or file:// uri. */
    public static String getFilePathFromUri(Context context, Uri uri) {
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        // Other uris ask the resolver for the image DATA column. A null cursor or an empty result
        // falls back to the uri's own path.
        Cursor cursor = context.getContentResolver().query(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null);
        if (cursor == null) {
            return uri.getPath();
        }
        try {
            return cursor.moveToFirst() ? cursor.getString(0) : uri.getPath();
        } finally {
            // Closed in finally, so the cursor is released on every return.
            cursor.close();
        }
    }

    public static byte[] drawableToPngBytes(Drawable drawable) {
        Bitmap bitmap;
        // A bitmap drawable's own bitmap is used as is.
        if (drawable instanceof BitmapDrawable) {
            bitmap = ((BitmapDrawable) drawable).getBitmap();
        } else {
            // Drawables with no intrinsic size report -1, and createBitmap rejects zero or
            // negative sizes, so each side is clamped to at least 1 pixel.
            bitmap = Bitmap.createBitmap(Math.max(1, drawable.getIntrinsicWidth()), Math.max(1, drawable.getIntrinsicHeight()), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
            drawable.draw(canvas);
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // PNG is lossless, so the quality value 100 has no effect.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        return out.toByteArray();
    }

    public static byte[] readImageFileBytes(String path) {
        File file = new File(path);
        // The buffer is sized from the file length. A missing file gives length 0, then fails to
        // open and returns null.
        byte[] bytes = new byte[(int) file.length()];
        try (InputStream in = new FileInputStream(file)) {
            int read = 0;
            // read may return fewer bytes than asked, so the loop runs until the buffer is full or
            // the stream ends.
            while (read < bytes.length) {
                int n = in.read(bytes, read, bytes.length - read);
                if (n < 0) {
                    break;
                }
                read += n;
            }
        } catch (IOException e) {
            Log.e(TAG, "cannot read " + path, e);
            return null;
        }
        return bytes;
    }

    /** The last seven days, oldest first, as yyyy-MM-dd. */
    public static ArrayList<String> getLast7Days() {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        ArrayList<String> days = new ArrayList<>();
        Calendar calendar = Calendar.getInstance();
        // Starting six days back means seven one-day steps end on today. For example, on the 10th
        // the list runs from the 4th to the 10th; earlier dates roll back into the previous month.
        calendar.add(Calendar.DAY_OF_MONTH, -6);
        for (int i = 0; i < 7; i++) {
            days.add(format.format(calendar.getTime()));
            calendar.add(Calendar.DAY_OF_MONTH, 1);
        }
        return days;
    }

    public static String getVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // Returns an empty string when the package lookup fails.
            return "";
        }
    }

    public static String formatCurrentDate(String pattern) {
        // A new formatter is made per call, so no formatter is shared between threads. An invalid
        // pattern throws.
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date());
    }

    public static boolean isNotNull(Object object) {
        return object != null;
    }

    public static boolean isNumeric(String text) {
        // The whole string must be ASCII digits. Empty text, a sign or a decimal point gives
        // false, and null text throws.
        return text.matches("[0-9]+");
    }

    /** An HTML fragment as a page that fits the phone's width. */
    public static String wrapHtmlWithViewport(String html) {
        // The fragment is inserted unescaped. The style caps images at the page width and keeps
        // their proportions.
        return "<html><head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1\">"
                + "<style>img{max-width:100%;height:auto;}</style></head><body>" + html + "</body></html>";
    }
}
