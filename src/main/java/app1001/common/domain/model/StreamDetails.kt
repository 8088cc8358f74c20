/*
 * Parcels stream details by hand as three strings in a fixed order: streamingUrl, pid, then
 * protectionScheme.
 */
package app1001.common.domain.model

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

/**
 * Where an asset's stream is and how it is protected: pid names it at the licence service.
 */
@Serializable
data class StreamDetails(
    val streamingUrl: String = "",
    val pid: String = "",
    val protectionScheme: String = "",
) : Parcelable, java.io.Serializable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(streamingUrl)
        parcel.writeString(pid)
        parcel.writeString(protectionScheme)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<StreamDetails> {
            // Each readString takes the next string in turn, so the arguments must keep
            // writeToParcel's order; !! throws if a null comes back.
            override fun createFromParcel(parcel: Parcel) =
                StreamDetails(parcel.readString()!!, parcel.readString()!!, parcel.readString()!!)

            override fun newArray(size: Int): Array<StreamDetails?> = arrayOfNulls(size)
        }
    }
}
