package app1001.common.domain.model

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

/**
 * One picture of an asset: its kind, aspect ratio and address.
 */
@Serializable
data class Image(
    val type: Type = Type.Poster,
    val ratio: Float = 0f,
    val url: String = "",
    /** The image service's address with a {transforms} slot for width and quality; empty when it has none. */
    val templateUrl: String = "",
) : Parcelable, java.io.Serializable {

    @Serializable
    enum class Type { Poster, PosterClean, Backdrop, BackdropClean, Banner, Logo }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(type.name)
        parcel.writeFloat(ratio)
        parcel.writeString(url)
        parcel.writeString(templateUrl)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Image> {
            override fun createFromParcel(parcel: Parcel) =
                Image(Type.valueOf(parcel.readString()!!), parcel.readFloat(), parcel.readString()!!, parcel.readString()!!)

            override fun newArray(size: Int): Array<Image?> = arrayOfNulls(size)
        }
    }
}
