/*
 * Downloads one file in the background, saves it under a saohe folder on external storage and
 * reports progress through a notification. Each request intent carries the address in EXTRA_URL
 * and the file name in EXTRA_NAME. onHandleIntent runs on the IntentService worker thread, while
 * the start, completion and missing-storage notices are posted as runnables to the main thread
 * through mainHandler. onHandleIntent creates the notification builder and manager that
 * updateProgress then reuses. Every notification uses id 0, so each update replaces the last.
 */
package cn.bririnex.mine;

import android.app.IntentService;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.NotificationCompat;

import cn.bririnex.http.ApiClient;
import cn.bririnex.saohe.R;
import cn.bririnex.utils.AndroidUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class DownloadLetterOfAuthorizationService extends IntentService {
    public static final String EXTRA_URL = "url";
    public static final String EXTRA_NAME = "name";

    private static final String TAG = "DownloadLetterOfAuthorizationService";
    /**
     * The copy buffer holds 10 KiB, the most read in one loop pass.
     */
    private static final int BUFFER_SIZE = 10 * 1024;


    private NotificationCompat.Builder progressBuilder;
    private NotificationManager notificationManager;
    private Handler mainHandler;

    public DownloadLetterOfAuthorizationService() {
        super("DownloadLetterOfAuthorizationService");

    }

    @Override
    public void onCreate() {
        super.onCreate();


        // This handler runs on the main looper, so the posted runnables run on the UI thread
        // rather than the worker thread.
        mainHandler = new Handler(Looper.getMainLooper());
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        InputStream is = null;
        FileOutputStream os = null;
        File file = null;
        notificationManager = (NotificationManager) getSystemService
                (Context.NOTIFICATION_SERVICE);
        progressBuilder = new NotificationCompat.Builder(this);
        progressBuilder.setContentTitle(getString(getApplicationInfo().labelRes))
                .setSmallIcon(getApplicationInfo().icon);
        String urlStr = intent.getStringExtra(EXTRA_URL);
        String name = intent.getStringExtra(EXTRA_NAME);
        mainHandler.post(new DownloadStartRunnable(this));
        try {
            if (AndroidUtils.isExternalStorageAvailable()) {
                URL url = new URL(ApiClient.resolve(urlStr));
                HttpURLConnection connection = (HttpURLConnection) url.openConnection();
                connection.setRequestMethod("GET");
                connection.setDoOutput(false);
                connection.setConnectTimeout(10 * 1000);
                connection.setReadTimeout(10 * 1000);
                connection.setRequestProperty("Connection", "Keep-Alive");
                connection.setRequestProperty("Charset", "UTF-8");
                // Asking for identity encoding keeps the body uncompressed, so the content length
                // matches the byte count used for the percentage.
                connection.setRequestProperty("Accept-Encoding", "identity");
                //连接
                connection.connect();
                //获取文件的总长度
                long total = connection.getContentLength();
                // total is -1 when the server sends no length. In that case, or for a total of 0,
                // the percent below stays 0 and no progress update is posted.
                long count = 0;
                is = connection.getInputStream();

                file = new File(Environment.getExternalStorageDirectory().toString()
                        + File.separator + "saohe" + File.separator + name);
                String basePath = new File(Environment.getExternalStorageDirectory().toString()
                        + File.separator + "saohe").getCanonicalPath();
                // The canonical path must stay inside the saohe folder. A name such as "../x"
                // resolves outside it and is refused before any file is opened. The trailing
                // separator also stops a sibling folder whose name starts with saohe from passing.
                if (!file.getCanonicalPath().startsWith(basePath + File.separator)) {
                    throw new IOException("Invalid file name: " + name);
                }
                if (!file.getParentFile().exists()) {
                    file.getParentFile().mkdirs();
                }

                os = new FileOutputStream(file);
                byte buffer[] = new byte[BUFFER_SIZE];
                int len;
                int previousProgress = 0;
                while ((len = is.read(buffer)) != -1) {
                    count += len;
                    os.write(buffer, 0, len);

                    // The percent is computed in long arithmetic before dividing: with a total of
                    // 200000 bytes and 20480 read, 2048000 / 200000 gives 10. An update is sent
                    // only when this whole percent changes, so roughly a hundred notifications are
                    // posted at most, and none for 0.
                    int progress = total > 0 ? (int) ((count * 100) / total) : 0;
                    if (progress != previousProgress) {
                        updateProgress(progress);
                    }
                    previousProgress = progress;

                }
                // setProgress(0, 0, false) removes the progress bar from the finished
                // notification.
                progressBuilder.setContentText("下载完成，已保存至SD卡saohe目录下").setProgress(0, 0, false);
                mainHandler.post(new DownloadCompleteRunnable(this));

                final Intent handleIntent = new Intent();
                PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, handleIntent,
                        PendingIntent.FLAG_UPDATE_CURRENT);
                progressBuilder.setContentIntent(pendingIntent);
                Notification notification = progressBuilder.build();
                // Auto-cancel lets a tap dismiss the completion notification.
                notification.flags = Notification.FLAG_AUTO_CANCEL;
                notificationManager.notify(0, notification);

                // The new file is made known to the media store. From KitKat on, the single file
                // is scanned; on older versions a media-mounted intent is broadcast for the saohe
                // folder.
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT) {
                    MediaScannerConnection.scanFile(this, new String[]{file.getAbsolutePath()}, null,
                            new DownloadScanListener(this));
                } else {
                    Intent mountIntent = new Intent(Intent.ACTION_MEDIA_MOUNTED,
                            Uri.parse("file://" + Environment.getExternalStorageDirectory() + File.separator + "saohe"));
                    sendBroadcast(mountIntent);
                }
            } else {
                mainHandler.post(new DownloadNoSdRunnable(this));
            }
        } catch (Exception e) {
            // a failed download is reported and its partial file removed; the streams are closed below
            if (os != null) {
                // os is set only after the file was opened, so a file that was never created is
                // not deleted. A refused name from the path check reaches here with os still null.
                file.delete();
            }
            progressBuilder.setContentText("下载失败").setProgress(0, 0, false);
            notificationManager.notify(0, progressBuilder.build());
        } finally {
            if (os != null) {
                try {
                    os.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

        }
    }

    /**
     * Needs progressBuilder and notificationManager, which onHandleIntent sets before the read
     * loop calls this. It shows the percent and a bar out of 100 under id 0.
     */
    private void updateProgress(int progress) {
        progressBuilder.setContentText(getString(R.string.download_progress, progress)).setProgress
                (100, progress, false);
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, new Intent(),
                PendingIntent.FLAG_CANCEL_CURRENT);
        progressBuilder.setContentIntent(pendingIntent);
        notificationManager.notify(0, progressBuilder.build());
    }


}
