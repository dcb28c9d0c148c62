/*
 * Subclasses CommodityListResultEntity so one goods row can be carried in a Parcel, with PGUtils
 * handling all fields: read loads them from a parcel, clone copies them from a plain row, and
 * write stores them.
 */
package cn.bririnex.beans;

import android.os.Parcel;
import android.os.Parcelable;

import com.baoyz.pg.PGUtils;

public class CommodityListResultEntity$$Parcelable extends CommodityListResultEntity implements Parcelable {


    public static final Parcelable.Creator<CommodityListResultEntity$$Parcelable> CREATOR = new CommodityListResultEntity$$Parcelable$1();

    public CommodityListResultEntity$$Parcelable(Parcel parcel) {
        PGUtils.read(this, parcel);
    }

    public CommodityListResultEntity$$Parcelable(CommodityListResultEntity commodityListResultEntity) {
        // Wraps an existing row by copying its state into this subclass, so it can be passed where
        // a Parcelable is required.
        PGUtils.clone(commodityListResultEntity, this);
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
