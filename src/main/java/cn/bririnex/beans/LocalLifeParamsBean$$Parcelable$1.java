/*
 * Android calls createFromParcel to rebuild a LocalLifeParamsBean$$Parcelable, which fills its
 * fields through PGUtils.read. Android calls newArray for typed-array reads.
 */
package cn.bririnex.beans;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Creator behind LocalLifeParamsBean$$Parcelable.CREATOR.
 */
final class LocalLifeParamsBean$$Parcelable$1 implements Parcelable.Creator<LocalLifeParamsBean$$Parcelable> {
    @Override
    public LocalLifeParamsBean$$Parcelable createFromParcel(Parcel parcel) {
        return new LocalLifeParamsBean$$Parcelable(parcel);
    }

    @Override
    public LocalLifeParamsBean$$Parcelable[] newArray(int size) {
        // Array slots start null.
        return new LocalLifeParamsBean$$Parcelable[size];
    }
}
