/*
 * Serves as MerchantInfo$$Parcelable.CREATOR. createFromParcel rebuilds a wrapper through its
 * Parcel constructor, which fills the fields with PGUtils.read. newArray returns an array of the
 * given size with every slot null.
 */
package cn.bririnex.beans;

import android.os.Parcel;
import android.os.Parcelable;

final class MerchantInfo$$Parcelable$1 implements Parcelable.Creator<MerchantInfo$$Parcelable>{
    @Override
    public MerchantInfo$$Parcelable createFromParcel(Parcel source) {
        return new MerchantInfo$$Parcelable(source);
    }

    @Override
    public MerchantInfo$$Parcelable[] newArray(int size) {
        return new MerchantInfo$$Parcelable[size];
    }
}
