/*
 * Subclasses CommodityList so it can be written to a Parcel, with PGUtils handling every field:
 * read restores them, clone copies from a plain CommodityList, and write stores them.
 */
package cn.bririnex.beans;

import android.os.Parcel;
import android.os.Parcelable;

import com.baoyz.pg.PGUtils;

public class CommodityList$$Parcelable extends CommodityList implements Parcelable {


    public static final Parcelable.Creator<CommodityList$$Parcelable> CREATOR = new CommodityList$$Parcelable$1();

    public CommodityList$$Parcelable(Parcel parcel) {
        PGUtils.read(this, parcel);
    }

    public CommodityList$$Parcelable(CommodityList commodityList) {
        PGUtils.clone(commodityList, this);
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
