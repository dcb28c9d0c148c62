/*
 * Android calls this creator to rebuild QiNiuToken$$Parcelable instances from a Parcel and to
 * allocate typed arrays of them.
 */
package cn.bririnex.beans;

import android.os.Parcel;
import android.os.Parcelable;

 final class QiNiuToken$$Parcelable$1 implements Parcelable.Creator<QiNiuToken$$Parcelable> {
@Override
 public QiNiuToken$$Parcelable createFromParcel(Parcel parcel) {
 return new QiNiuToken$$Parcelable(parcel);
 }

@Override
 public QiNiuToken$$Parcelable[] newArray(int size) {
 return new QiNiuToken$$Parcelable[size];
 }
 }
