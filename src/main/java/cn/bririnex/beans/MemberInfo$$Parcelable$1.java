/*
 * Creator behind MemberInfo$$Parcelable.CREATOR: it rebuilds a member through the Parcel
 * constructor, and newArray returns a null-filled array of the requested size.
 */
package cn.bririnex.beans;

import android.os.Parcel;
import android.os.Parcelable;

 final class MemberInfo$$Parcelable$1 implements Parcelable.Creator<MemberInfo$$Parcelable> {
@Override
 public MemberInfo$$Parcelable createFromParcel(Parcel parcel) {
 return new MemberInfo$$Parcelable(parcel);
 }

@Override
 public MemberInfo$$Parcelable[] newArray(int size) {
 return new MemberInfo$$Parcelable[size];
 }
 }
