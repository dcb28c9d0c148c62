/*
 * Android calls createFromParcel to rebuild a HomeLineChart$$Parcelable through its Parcel
 * constructor, which reads the fields via PGUtils.read. Android calls newArray for typed-array
 * reads.
 */
package cn.bririnex.beans;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Creator for HomeLineChart$$Parcelable.CREATOR.
 */
final class HomeLineChart$$Parcelable$1 implements Parcelable.Creator<HomeLineChart$$Parcelable> {
    @Override
    public HomeLineChart$$Parcelable createFromParcel(Parcel parcel) {
        return new HomeLineChart$$Parcelable(parcel);
    }

    @Override
    public HomeLineChart$$Parcelable[] newArray(int size) {
        // Slots start null.
        return new HomeLineChart$$Parcelable[size];
    }
}
