/*
 * Subclasses ClassificationManage so it can cross a Parcel, with PGUtils doing every field copy:
 * read fills this object from a parcel, clone copies a plain bean in, and write sends it out.
 */
package cn.bririnex.beans;

import android.os.Parcel;
import android.os.Parcelable;

import com.baoyz.pg.PGUtils;

public class ClassificationManage$$Parcelable extends ClassificationManage implements Parcelable {


    public static final Parcelable.Creator<ClassificationManage$$Parcelable> CREATOR = new ClassificationManage$$Parcelable$1();

    public ClassificationManage$$Parcelable(Parcel parcel) {
        PGUtils.read(this, parcel);
    }

    public ClassificationManage$$Parcelable(ClassificationManage classificationManage) {
        // Lets a plain ClassificationManage be wrapped where a Parcelable is required, by copying
        // its state into this subclass.
        PGUtils.clone(classificationManage, this);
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
