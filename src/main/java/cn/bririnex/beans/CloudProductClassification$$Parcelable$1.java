/*
 * Android's Parcelable.Creator for CloudProductClassification$$Parcelable: createFromParcel builds
 * one object from the parcel, and newArray gives an empty array of the requested length.
 */
package cn.bririnex.beans;

import android.os.Parcel;
import android.os.Parcelable;

final class CloudProductClassification$$Parcelable$1 implements Parcelable.Creator<CloudProductClassification$$Parcelable> {
    @Override
    public CloudProductClassification$$Parcelable createFromParcel(Parcel parcel) {
        return new CloudProductClassification$$Parcelable(parcel);
    }

    @Override
    public CloudProductClassification$$Parcelable[] newArray(int size) {
        return new CloudProductClassification$$Parcelable[size];
    }
}
