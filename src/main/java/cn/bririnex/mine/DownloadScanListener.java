/*
 * Completion callback for a media scan started by the download service; onScanCompleted ignores
 * the path and URI, so a finished scan has no effect.
 */
package cn.bririnex.mine;

import android.media.MediaScannerConnection;
import android.net.Uri;

class DownloadScanListener implements MediaScannerConnection.OnScanCompletedListener {
    final DownloadLetterOfAuthorizationService service;

    DownloadScanListener(DownloadLetterOfAuthorizationService service) {
        this.service = service;
    }

    @Override
    public void onScanCompleted(String path, Uri uri) {
    }
}
