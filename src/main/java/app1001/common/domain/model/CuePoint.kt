/*
 * Carries a cue point across Android parcels by hand: writeToParcel writes type, time and name in
 * that order, and CREATOR reads them back in the same order.
 */
package app1001.common.domain.model

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

/**
 * A marked time in an asset (an ad break, an intro end), in milliseconds.
 */
@Serializable
data class CuePoint(val type: String = "", val time: Long = 0L, val name: String = "") : Parcelable, java.io.Serializable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(type)
        parcel.writeLong(time)
        parcel.writeString(name)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<CuePoint> {
            // The reads must follow the write order exactly, since parcels are unlabelled; a null
            // string read back throws at the !!.
            override fun createFromParcel(parcel: Parcel) = CuePoint(parcel.readString()!!, parcel.readLong(), parcel.readString()!!)
            override fun newArray(size: Int): Array<CuePoint?> = arrayOfNulls(size)
        }
    }
}
