/*
 * Lets a QiNiuToken travel through an Android Parcel by subclassing it and handing field copying,
 * writing and reading to PGUtils. CREATOR rebuilds instances through the Parcel constructor.
 */
package cn.bririnex.beans;

import android.os.Parcel;
import android.os.Parcelable;

import com.baoyz.pg.PGUtils;

public class QiNiuToken$$Parcelable extends cn.bririnex.beans.QiNiuToken implements Parcelable {


 public QiNiuToken$$Parcelable(QiNiuToken qiNiuToken) {
 PGUtils.clone(qiNiuToken, this);
 }

@Override
 public int describeContents() {
 return 0;
 }

@Override
 public void writeToParcel(Parcel out, int flags) {
 PGUtils.write(this, out);
 }

/**
 * Must read back exactly what writeToParcel wrote, in the same order.
 */
@SuppressWarnings("unchecked")
 public QiNiuToken$$Parcelable(Parcel in) {
 PGUtils.read(this, in);
 }

public static final Parcelable.Creator<QiNiuToken$$Parcelable> CREATOR = new QiNiuToken$$Parcelable$1();

}
