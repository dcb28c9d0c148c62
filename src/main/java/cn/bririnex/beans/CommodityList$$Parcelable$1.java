/*
 * Android's Parcelable.Creator for CommodityList$$Parcelable: createFromParcel rebuilds one
 * object, and newArray returns an empty array of the requested size.
 */
package cn.bririnex.beans;

import android.os.Parcel;
import android.os.Parcelable;

final class CommodityList$$Parcelable$1 implements Parcelable.Creator<CommodityList$$Parcelable> {
    @Override
    public CommodityList$$Parcelable createFromParcel(Parcel parcel) {
        return new CommodityList$$Parcelable(parcel);
    }

    @Override
    public CommodityList$$Parcelable[] newArray(int size) {
        return new CommodityList$$Parcelable[size];
    }
}
