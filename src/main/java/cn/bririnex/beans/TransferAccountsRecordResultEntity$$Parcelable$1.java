/*
 * Android uses this creator to rebuild TransferAccountsRecordResultEntity$$Parcelable objects from
 * a Parcel and to allocate arrays of them, whose slots start as null.
 */
package cn.bririnex.beans;

import android.os.Parcel;
import android.os.Parcelable;

 final class TransferAccountsRecordResultEntity$$Parcelable$1 implements Parcelable.Creator<TransferAccountsRecordResultEntity$$Parcelable> {
@Override
 public TransferAccountsRecordResultEntity$$Parcelable createFromParcel(Parcel parcel) {
 return new TransferAccountsRecordResultEntity$$Parcelable(parcel);
 }

@Override
 public TransferAccountsRecordResultEntity$$Parcelable[] newArray(int size) {
 return new TransferAccountsRecordResultEntity$$Parcelable[size];
 }
 }
