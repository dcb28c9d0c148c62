/*
 * Parcelable form of LocalLifeParamsBean: a plain bean is copied in with PGUtils.clone, then
 * PGUtils writes its fields to a Parcel and reads them back.
 */
package cn.bririnex.beans;

import android.os.Parcel;
import android.os.Parcelable;

import com.baoyz.pg.PGUtils;

public class LocalLifeParamsBean$$Parcelable extends LocalLifeParamsBean implements Parcelable {


    public static final Parcelable.Creator<LocalLifeParamsBean$$Parcelable> CREATOR = new LocalLifeParamsBean$$Parcelable$1();

    public LocalLifeParamsBean$$Parcelable(Parcel parcel) {
        PGUtils.read(this, parcel);
    }

    public LocalLifeParamsBean$$Parcelable(LocalLifeParamsBean paramsBean) {
        PGUtils.clone(paramsBean, this);
    }

    @Override
    public int describeContents() {
        // Zero says the parcelled contents hold no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        PGUtils.write(this, parcel);
    }
}
