package cn.bririnex.beans;

import android.os.Parcel;
import android.os.Parcelable;

import com.baoyz.pg.PGUtils;

/**
 * Parcelable wrapper for MerchantInfo, backed by PGUtils.
 * @see com.baoyz.pg.PGUtils
 * @see android.os.Parcelable
 */
public class MerchantInfo$$Parcelable extends MerchantInfo implements Parcelable{

    public static final Parcelable.Creator<MerchantInfo$$Parcelable> CREATOR = new MerchantInfo$$Parcelable$1();
	
	/**
	 * Constructs for reading. This constructor is called by CREATOR.
	 * @param source
	 */
    public MerchantInfo$$Parcelable(Parcel source){
		// Parcel data is read back in the order it was written, so this must stay paired with
		// PGUtils.write below.
		PGUtils.read(this, source);
    }

    public MerchantInfo$$Parcelable(MerchantInfo origin) {
		PGUtils.clone(origin, this);
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
		// The flags argument is not used here.
		PGUtils.write(this, dest);
    }
}
