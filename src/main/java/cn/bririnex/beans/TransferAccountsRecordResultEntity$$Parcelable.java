/*
 * Lets a single transfer entry cross an Android Parcel by subclassing
 * TransferAccountsRecordResultEntity and delegating copy, write and read to PGUtils. CREATOR
 * routes incoming Parcels to the Parcel constructor.
 */
package cn.bririnex.beans;

import android.os.Parcel;
import android.os.Parcelable;

import com.baoyz.pg.PGUtils;

public class TransferAccountsRecordResultEntity$$Parcelable extends cn.bririnex.beans.TransferAccountsRecordResultEntity implements Parcelable {


 public TransferAccountsRecordResultEntity$$Parcelable(TransferAccountsRecordResultEntity transferAccountsRecordResultEntity) {
 PGUtils.clone(transferAccountsRecordResultEntity, this);
 }

/**
 * Returns 0, the Parcelable value meaning the contents hold no file descriptors.
 */
@Override
 public int describeContents() {
 return 0;
 }

@Override
 public void writeToParcel(Parcel out, int flags) {
 PGUtils.write(this, out);
 }

@SuppressWarnings("unchecked")
 public TransferAccountsRecordResultEntity$$Parcelable(Parcel in) {
 PGUtils.read(this, in);
 }

public static final Parcelable.Creator<TransferAccountsRecordResultEntity$$Parcelable> CREATOR = new TransferAccountsRecordResultEntity$$Parcelable$1();

}
