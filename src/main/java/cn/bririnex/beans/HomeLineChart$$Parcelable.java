/*
 * Parcelable form of HomeLineChart: PGUtils copies a plain chart bean's field values in, writes
 * them to a Parcel, and reads them back into a new instance.
 */
package cn.bririnex.beans;

import android.os.Parcel;
import android.os.Parcelable;

import com.baoyz.pg.PGUtils;

public class HomeLineChart$$Parcelable extends HomeLineChart implements Parcelable {


    public static final Parcelable.Creator<HomeLineChart$$Parcelable> CREATOR = new HomeLineChart$$Parcelable$1();

    /**
     * A Parcel gives values back only in the order they were written, so PGUtils.read must mirror
     * PGUtils.write.
     */
    public HomeLineChart$$Parcelable(Parcel parcel) {
        PGUtils.read(this, parcel);
    }

    public HomeLineChart$$Parcelable(HomeLineChart homeLineChart) {
        // Copies field values from the given summary bean via PGUtils.clone.
        PGUtils.clone(homeLineChart, this);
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
