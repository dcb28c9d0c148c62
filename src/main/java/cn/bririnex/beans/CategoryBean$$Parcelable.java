/*
 * Subclasses CategoryBean so it can be written to a Parcel, and hands all field work to PGUtils:
 * read fills this object from a parcel, clone copies an existing bean into it, and write stores it
 * again.
 */
package cn.bririnex.beans;

import android.os.Parcel;
import android.os.Parcelable;

import com.baoyz.pg.PGUtils;

public class CategoryBean$$Parcelable extends CategoryBean implements Parcelable {


    /**
     * Android finds this field by the exact name CREATOR when unparcelling, so it must stay
     * public, static and named this way.
     */
    public static final Parcelable.Creator<CategoryBean$$Parcelable> CREATOR = new CategoryBean$$Parcelable$1();

    public CategoryBean$$Parcelable(Parcel parcel) {
        PGUtils.read(this, parcel);
    }

    public CategoryBean$$Parcelable(CategoryBean categoryBean) {
        PGUtils.clone(categoryBean, this);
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
