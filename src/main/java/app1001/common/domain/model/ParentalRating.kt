/*
 * Parcels a rating by hand as two strings, brand first and then rating.
 */
package app1001.common.domain.model

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

/**
 * An age rating under one rating system (brand, e.g. MPAA).
 */
@Serializable
data class ParentalRating(val brand: String = "", val rating: String = "") : Parcelable, java.io.Serializable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(brand)
        parcel.writeString(rating)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ParentalRating> {
            // Arguments are evaluated left to right, so the first read fills brand and the second
            // fills rating, as written; changing one order without the other swaps the fields.
            override fun createFromParcel(parcel: Parcel) = ParentalRating(parcel.readString()!!, parcel.readString()!!)
            override fun newArray(size: Int): Array<ParentalRating?> = arrayOfNulls(size)
        }
    }
}
