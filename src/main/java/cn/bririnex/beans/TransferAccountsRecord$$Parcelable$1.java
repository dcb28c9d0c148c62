/*
 * Android calls this creator to rebuild TransferAccountsRecord$$Parcelable objects from a Parcel.
 * newArray returns an array of the requested size whose slots start as null.
 */
package cn.bririnex.beans;

import android.os.Parcel;
import android.os.Parcelable;

 final class TransferAccountsRecord$$Parcelable$1 implements Parcelable.Creator<TransferAccountsRecord$$Parcelable> {
@Override
 public TransferAccountsRecord$$Parcelable createFromParcel(Parcel parcel) {
 return new TransferAccountsRecord$$Parcelable(parcel);
 }

@Override
 public TransferAccountsRecord$$Parcelable[] newArray(int size) {
 return new TransferAccountsRecord$$Parcelable[size];
 }
 }
