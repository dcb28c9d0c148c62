/*
 * Parcelable wrapper for MemberInfo: the copy constructor takes a plain member's fields,
 * writeToParcel sends them through PGUtils, and the Parcel constructor restores them.
 */
package cn.bririnex.beans;

import android.os.Parcel;
import android.os.Parcelable;

import com.baoyz.pg.PGUtils;

/**
 * Declares no fields; its state lives in the inherited MemberInfo fields.
 */
public class MemberInfo$$Parcelable extends cn.bririnex.beans.MemberInfo implements Parcelable {


 public MemberInfo$$Parcelable(MemberInfo memberInfo) {
 PGUtils.clone(memberInfo, this);
 }

@Override
 public int describeContents() {
 return 0;
 }

@Override
 public void writeToParcel(Parcel out, int flags) {
 PGUtils.write(this, out);
 }

@SuppressWarnings("unchecked")
 public MemberInfo$$Parcelable(Parcel in) {
 PGUtils.read(this, in);
 }

/**
 * Unparceling goes through this field, which Android looks up by name.
 */
public static final Parcelable.Creator<MemberInfo$$Parcelable> CREATOR = new MemberInfo$$Parcelable$1();

}
