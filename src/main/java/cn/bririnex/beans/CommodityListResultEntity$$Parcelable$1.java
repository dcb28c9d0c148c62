/*
 * Android's Parcelable.Creator for CommodityListResultEntity$$Parcelable: createFromParcel calls
 * the Parcel constructor, and newArray returns an empty array of the given size.
 */
package cn.bririnex.beans;

import android.os.Parcel;
import android.os.Parcelable;

final class CommodityListResultEntity$$Parcelable$1 implements Parcelable.Creator<CommodityListResultEntity$$Parcelable> {
    @Override
    public CommodityListResultEntity$$Parcelable createFromParcel(Parcel parcel) {
        return new CommodityListResultEntity$$Parcelable(parcel);
    }

    @Override
    public CommodityListResultEntity$$Parcelable[] newArray(int size) {
        return new CommodityListResultEntity$$Parcelable[size];
    }
}
