/*
 * Subclasses CloudProductClassificationResultEntity so each entry can be placed in a Parcel, using
 * PGUtils for every field copy: read restores fields from a parcel, clone copies them from a plain
 * entry, and write saves them.
 */
package cn.bririnex.beans;

import android.os.Parcel;
import android.os.Parcelable;

import com.baoyz.pg.PGUtils;

public class CloudProductClassificationResultEntity$$Parcelable extends CloudProductClassificationResultEntity implements Parcelable {


    /**
     * Android looks this field up by the name CREATOR when unparcelling.
     */
    public static final Parcelable.Creator<CloudProductClassificationResultEntity$$Parcelable> CREATOR = new CloudProductClassificationResultEntity$$Parcelable$1();

    public CloudProductClassificationResultEntity$$Parcelable(Parcel parcel) {
        PGUtils.read(this, parcel);
    }

    public CloudProductClassificationResultEntity$$Parcelable(CloudProductClassificationResultEntity cloudProductClassificationResultEntity) {
        PGUtils.clone(cloudProductClassificationResultEntity, this);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        PGUtils.write(this, parcel);
    }
}
