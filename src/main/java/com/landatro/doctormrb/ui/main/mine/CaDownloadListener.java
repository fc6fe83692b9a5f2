/*
 * Shows a long toast when the signing SDK reports that the CA certificate finished downloading;
 * the subscriber it keeps is never read.
 */
package com.landatro.doctormrb.ui.main.mine;

import app.signet.CertDownloadListener;

import com.dorredor.baseframe.utils.ToastUtils;

class CaDownloadListener implements CertDownloadListener {
    final CaSdkSubscriber subscriber;
    CaDownloadListener(CaSdkSubscriber subscriber){
        this.subscriber = subscriber;
    }
    @Override
    public void onCertDownloaded() {
        ToastUtils.showLongMessage("Ca证书下载成功！");
    }
}
