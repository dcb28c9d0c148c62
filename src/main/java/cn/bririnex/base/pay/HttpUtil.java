/*
 * Sends a text body by POST to the address ApiClient.resolve gives for the path, blocks until the
 * whole answer is read or a ten-second connect or read timeout passes, and returns the answer's
 * bytes.
 */
package cn.bririnex.base.pay;

import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import cn.bririnex.http.ApiClient;

/** Blocking POST of a text body for the pay clients; the host follows ApiClient's server setting. */
public class HttpUtil {
    private static final String TAG = HttpUtil.class.getSimpleName();

    /** The answer's bytes, or an empty array when the request fails. */
    public static byte[] post(String url, String entity) {
        try {
            // The caller passes a path or address that ApiClient.resolve turns into the final URL.
            HttpURLConnection connection = (HttpURLConnection) new URL(ApiClient.resolve(url)).openConnection();
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            try (OutputStream out = connection.getOutputStream()) {
                // The body is encoded as ISO8859-1 bytes; a null entity throws
                // NullPointerException here, which the IOException catch does not take.
                out.write(entity.getBytes("ISO8859-1"));
            }
            ByteArrayOutputStream answer = new ByteArrayOutputStream();
            try (InputStream in = connection.getInputStream()) {
                byte[] buffer = new byte[4096];
                // read returns -1 at the end of the stream, which stops the loop.
                for (int n; (n = in.read(buffer)) > 0; ) {
                    answer.write(buffer, 0, n);
                }
            }
            return answer.toByteArray();
        } catch (IOException e) {
            Log.e(TAG, "post failed: " + url, e);
            return new byte[0];
        }
    }
}
