/*
 * Parcelable form of WxOpenShoppingReturn. One constructor copies the fields of an existing bean
 * into the new object and the other reads them from a Parcel. PGUtils does both of these and also
 * writes the fields back out.
 */
package cn.bririnex.beans;

import android.os.Parcel;
import android.os.Parcelable;

import com.baoyz.pg.PGUtils;

public class WxOpenShoppingReturn$$Parcelable
    extends WxOpenShoppingReturn
    implements Parcelable {

  public static final Parcelable.Creator<WxOpenShoppingReturn$$Parcelable> CREATOR
      = new WxOpenShoppingReturn$$Parcelable$1();

  public WxOpenShoppingReturn$$Parcelable(Parcel in) {
     PGUtils.read(this, in);
   }

  public WxOpenShoppingReturn$$Parcelable(WxOpenShoppingReturn obj) {
     PGUtils.clone(obj, this);
   }

  public int describeContents() {
     return 0;
  }

  public void writeToParcel(Parcel dest, int flags) {
     PGUtils.write(this, dest);
   }

}
