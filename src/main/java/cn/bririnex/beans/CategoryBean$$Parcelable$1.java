/*
 * Android's Parcelable.Creator for CategoryBean$$Parcelable: createFromParcel rebuilds one
 * instance through its Parcel constructor, and newArray returns an empty array of the requested
 * size.
 */
package cn.bririnex.beans;

import android.os.Parcel;
import android.os.Parcelable;

final class CategoryBean$$Parcelable$1 implements Parcelable.Creator<CategoryBean$$Parcelable> {
    @Override
    public CategoryBean$$Parcelable createFromParcel(Parcel parcel) {
        return new CategoryBean$$Parcelable(parcel);
    }

    @Override
    public CategoryBean$$Parcelable[] newArray(int size) {
        return new CategoryBean$$Parcelable[size];
    }
}
