/*
 * Parcelable form of ClassificationManageResultEntity: PGUtils copies a plain entity into it,
 * writes its fields to a Parcel, and reads them back into a new instance on the other side.
 */
package cn.bririnex.beans;

import android.os.Parcel;
import android.os.Parcelable;

import com.baoyz.pg.PGUtils;

public class ClassificationManageResultEntity$$Parcelable extends ClassificationManageResultEntity implements Parcelable {


    /**
     * Android finds this field by name when it rebuilds the object from a Parcel.
     */
    public static final Parcelable.Creator<ClassificationManageResultEntity$$Parcelable> CREATOR = new ClassificationManageResultEntity$$Parcelable$1();

    public ClassificationManageResultEntity$$Parcelable(Parcel parcel) {
        PGUtils.read(this, parcel);
    }

    public ClassificationManageResultEntity$$Parcelable(ClassificationManageResultEntity classificationManageResultEntity) {
        PGUtils.clone(classificationManageResultEntity, this);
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
