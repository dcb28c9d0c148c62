/*
 * Runnable that shows a short toast, using the service's application context, saying the download
 * finished and was saved on the SD card.
 */
package cn.bririnex.mine;

import cn.bririnex.utils.AndroidUtils;

class DownloadCompleteRunnable implements Runnable {
    final DownloadLetterOfAuthorizationService service;

    DownloadCompleteRunnable(DownloadLetterOfAuthorizationService service) {
        this.service = service;
    }

    @Override
    public void run() {
        AndroidUtils.showShortToast(this.service.getApplicationContext(), "下载完成，已保存至SD卡saohe目录下");
    }
}
