/*
 * Lets a TransferAccountsRecord cross an Android Parcel by subclassing it and delegating copy,
 * write and read to PGUtils. CREATOR rebuilds instances through the Parcel constructor.
 */
package cn.bririnex.beans;

import android.os.Parcel;
import android.os.Parcelable;

import com.baoyz.pg.PGUtils;

public class TransferAccountsRecord$$Parcelable extends cn.bririnex.beans.TransferAccountsRecord implements Parcelable {


 public TransferAccountsRecord$$Parcelable(TransferAccountsRecord transferAccountsRecord) {
 PGUtils.clone(transferAccountsRecord, this);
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
 * Must consume exactly what writeToParcel wrote, in the same order; both sides go through PGUtils,
 * so change them together.
 */
@SuppressWarnings("unchecked")
 public TransferAccountsRecord$$Parcelable(Parcel in) {
 PGUtils.read(this, in);
 }

public static final Parcelable.Creator<TransferAccountsRecord$$Parcelable> CREATOR = new TransferAccountsRecord$$Parcelable$1();

}
