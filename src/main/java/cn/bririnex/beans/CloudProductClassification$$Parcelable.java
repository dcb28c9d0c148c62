/*
 * Subclasses CloudProductClassification so it can travel in a Parcel, leaving all field copying to
 * PGUtils: read loads this object, clone copies an existing bean into it, and write stores it.
 */
package cn.bririnex.beans;

import android.os.Parcel;
import android.os.Parcelable;

import com.baoyz.pg.PGUtils;

public class CloudProductClassification$$Parcelable extends CloudProductClassification implements Parcelable {


    public static final Parcelable.Creator<CloudProductClassification$$Parcelable> CREATOR = new CloudProductClassification$$Parcelable$1();

    public CloudProductClassification$$Parcelable(Parcel parcel) {
        PGUtils.read(this, parcel);
    }

    public CloudProductClassification$$Parcelable(CloudProductClassification cloudProductClassification) {
        PGUtils.clone(cloudProductClassification, this);
    }

    /**
     * Returning 0 tells Android this parcel content holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        PGUtils.write(this, parcel);
    }
}
