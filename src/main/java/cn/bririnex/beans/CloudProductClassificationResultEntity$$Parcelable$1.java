/*
 * Android's Parcelable.Creator for CloudProductClassificationResultEntity$$Parcelable:
 * createFromParcel delegates to the class's Parcel constructor, and newArray allocates an empty
 * array of that type with the given size.
 */
package cn.bririnex.beans;

import android.os.Parcel;
import android.os.Parcelable;

final class CloudProductClassificationResultEntity$$Parcelable$1 implements Parcelable.Creator<CloudProductClassificationResultEntity$$Parcelable> {
    @Override
    public CloudProductClassificationResultEntity$$Parcelable createFromParcel(Parcel parcel) {
        return new CloudProductClassificationResultEntity$$Parcelable(parcel);
    }

    @Override
    public CloudProductClassificationResultEntity$$Parcelable[] newArray(int size) {
        return new CloudProductClassificationResultEntity$$Parcelable[size];
    }
}
