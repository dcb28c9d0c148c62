/*
 * Android's Parcelable.Creator for ClassificationManage$$Parcelable: createFromParcel calls the
 * Parcel constructor for one object, and newArray returns an empty array of the given size.
 */
package cn.bririnex.beans;

import android.os.Parcel;
import android.os.Parcelable;

final class ClassificationManage$$Parcelable$1 implements Parcelable.Creator<ClassificationManage$$Parcelable> {
    @Override
    public ClassificationManage$$Parcelable createFromParcel(Parcel parcel) {
        return new ClassificationManage$$Parcelable(parcel);
    }

    @Override
    public ClassificationManage$$Parcelable[] newArray(int size) {
        return new ClassificationManage$$Parcelable[size];
    }
}
