/*
 * Sets the fragment's list and ViewFlipper fields from its root view and nulls them in unbind.
 * Both ids are required, so the fragment layout must contain them.
 */
package cn.bririnex.mine;

import android.view.View;

import butterknife.ButterKnife;

import cn.bririnex.saohe.R;

public class ScanQRConsumptionFragment$$ViewBinder<T extends ScanQRConsumptionFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        target.xlvScanQrConsumption = finder.castView((View) finder.findRequiredView(source, R.id.xlv_scan_qr_consumption, "field 'xlvScanQrConsumption'"), R.id.xlv_scan_qr_consumption, "field 'xlvScanQrConsumption'");
        target.vf = finder.castView((View) finder.findRequiredView(source, R.id.vf, "field 'vf'"), R.id.vf, "field 'vf'");
    }

    @Override
    public void unbind(T target) {
        target.xlvScanQrConsumption = null;
        target.vf = null;
    }
}
