/*
 * Runnable that shows a short toast announcing that the download has started, built from the
 * download service's application context.
 */
package cn.bririnex.mine;

import cn.bririnex.utils.AndroidUtils;

class DownloadStartRunnable implements Runnable {
    final DownloadLetterOfAuthorizationService service;

    DownloadStartRunnable(DownloadLetterOfAuthorizationService service) {
        this.service = service;
    }

    @Override
    public void run() {
        AndroidUtils.showShortToast(this.service.getApplicationContext(), "开始下载...");
    }
}
