/*
 * Supplies the Parcelable.Creator for WxOpenShoppingReturn$$Parcelable, rebuilding one instance
 * from a Parcel or making an empty typed array of the requested size.
 */
package cn.bririnex.beans;

import android.os.Parcel;
import android.os.Parcelable;

 final class WxOpenShoppingReturn$$Parcelable$1 implements Parcelable.Creator<WxOpenShoppingReturn$$Parcelable> {
   public WxOpenShoppingReturn$$Parcelable createFromParcel(Parcel in) {
     return new WxOpenShoppingReturn$$Parcelable(in);
  }

   public WxOpenShoppingReturn$$Parcelable[] newArray(int size) {
     return new WxOpenShoppingReturn$$Parcelable[size];
   }
 }
