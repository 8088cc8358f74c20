/*
 * Parcels a genre by hand as its single name string, which CREATOR reads back.
 */
package app1001.common.domain.model

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

@Serializable
data class Genre(val name: String = "") : Parcelable, java.io.Serializable {
    /**
     * A getter with no backing field, so it is not serialized and adds nothing to equals.
     */
    val genreName: String get() = name

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.writeString(name)

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Genre> {
            override fun createFromParcel(parcel: Parcel) = Genre(parcel.readString()!!)
            override fun newArray(size: Int): Array<Genre?> = arrayOfNulls(size)
        }
    }
}
