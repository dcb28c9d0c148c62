/*
 * Builds ClassificationManageResultEntity$$Parcelable objects, one at a time or as an empty array,
 * when Android reads them back from a parcel.
 */
package cn.bririnex.beans;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Creator held in ClassificationManageResultEntity$$Parcelable.CREATOR.
 */
final class ClassificationManageResultEntity$$Parcelable$1 implements Parcelable.Creator<ClassificationManageResultEntity$$Parcelable> {
    @Override
    public ClassificationManageResultEntity$$Parcelable createFromParcel(Parcel parcel) {
        // The object's constructor reads its fields from the parcel's current position, so objects
        // must be read back in the same order they were written.
        return new ClassificationManageResultEntity$$Parcelable(parcel);
    }

    @Override
    public ClassificationManageResultEntity$$Parcelable[] newArray(int size) {
        // Array entries start null.
        return new ClassificationManageResultEntity$$Parcelable[size];
    }
}
