/*
 * Runnable that uses the service's application context to show a short toast saying the download
 * cannot proceed because no SD card was found.
 */
package cn.bririnex.mine;

import cn.bririnex.utils.AndroidUtils;

class DownloadNoSdRunnable implements Runnable {
    final DownloadLetterOfAuthorizationService service;

    DownloadNoSdRunnable(DownloadLetterOfAuthorizationService service) {
        this.service = service;
    }

    @Override
    public void run() {
        AndroidUtils.showShortToast(this.service.getApplicationContext(), "无法下载，没有找到SD卡");
    }
}
