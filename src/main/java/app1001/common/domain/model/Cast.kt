/*
 * Represents a cast entry that carries the full media-asset field set and can be passed between
 * Android components as a Parcelable or encoded with kotlinx.serialization. writeToParcel writes
 * every field in one fixed order, and CREATOR.createFromParcel reads the values back in that same
 * order and passes them positionally to the constructor. The two methods must change together,
 * because adding, dropping or reordering a field on one side shifts every later read. Nested
 * object lists share a size-prefixed layout that the private readList helper decodes.
 */
package app1001.common.domain.model

import android.os.Parcel
import android.os.Parcelable
import app1001.common.domain.model.download.DownloadState
import app1001.common.domain.model.subscription.PremiumContentType
import kotlinx.serialization.Serializable

@Serializable
data class Cast(
    override val id: String,
    override val title: String = "",
    override val description: String = "",
    override val images: List<Image> = emptyList(),
    override val directors: List<String> = emptyList(),
    override val country: String = "",
    override val producers: List<String> = emptyList(),
    override val provider: String = "",
    override val casts: List<String> = emptyList(),
    override val genres: List<Genre> = emptyList(),
    override val parentalRatings: List<ParentalRating> = emptyList(),
    override val publishDate: Long = 0,
    override val publishDateRaw: String = "",
    override val media: String = "",
    override val duration: Long = 0,
    override val watchedPosition: Long = 0,
    override val isFavorite: Boolean = false,
    override val downloadProgress: Float = 0f,
    override val state: DownloadState = DownloadState.Idle,
    override val downloadBytes: Long = 0,
    override val downloadPath: String = "",
    override val cuePoints: List<CuePoint> = emptyList(),
    override val premiumContentType: PremiumContentType,
    override val externalUrl: String? = null,
    override val isExternalSource: Boolean? = null,
    override val isFamilySafe: Boolean,
    override val requiredConsentCode: String? = null,
    override val externalId: String,
    override val containerId: String = "",
    override val reverseOrder: Boolean,
    override val liveStatus: LiveStatus = LiveStatus.NONE,
) : MediaAsset(), Parcelable {

    /**
     * Always returns 0, meaning no special contents such as file descriptors are flagged.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.run {
            // Nullable strings like externalUrl also go through writeString, which accepts null;
            // the reader decides per field whether null is allowed.
            writeString(id)
            writeString(title)
            writeString(description)
            // Lists are written as a size followed by the bare elements (no per-element null marker)
            writeInt(images.size)
            images.forEach { it.writeToParcel(parcel, flags) }
            writeStringList(directors)
            writeString(country)
            writeStringList(producers)
            writeString(provider)
            writeStringList(casts)
            writeInt(genres.size)
            genres.forEach { it.writeToParcel(parcel, flags) }
            writeInt(parentalRatings.size)
            parentalRatings.forEach { it.writeToParcel(parcel, flags) }
            writeLong(publishDate)
            writeString(publishDateRaw)
            writeString(media)
            writeLong(duration)
            writeLong(watchedPosition)
            writeInt(if (isFavorite) 1 else 0)
            writeFloat(downloadProgress)
            // Enums are stored by constant name; on read, valueOf throws IllegalArgumentException
            // if the name matches no constant.
            writeString(state.name)
            writeLong(downloadBytes)
            writeString(downloadPath)
            writeInt(cuePoints.size)
            cuePoints.forEach { it.writeToParcel(parcel, flags) }
            // Written inline with no null marker, which is possible because premiumContentType is
            // non-null; PremiumContentType.CREATOR reads it back at the matching position.
            premiumContentType.let { it.writeToParcel(parcel, flags) }
            writeString(externalUrl)
            // A nullable Boolean is encoded as a presence flag followed by the value: null writes
            // 0, true writes 1 then 1, and false writes 1 then 0. The reader checks the first int
            // before reading a second.
            isExternalSource?.let { externalSource ->
                writeInt(1)
                writeInt(if (externalSource) 1 else 0)
            } ?: writeInt(0)
            writeInt(if (isFamilySafe) 1 else 0)
            writeString(requiredConsentCode)
            writeString(externalId)
            writeString(containerId)
            writeInt(if (reverseOrder) 1 else 0)
            writeString(liveStatus.name)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Cast> = object : Parcelable.Creator<Cast> {
            // Each read must mirror the write sequence one-for-one. Non-null String fields use !!
            // and throw NullPointerException if a null was read at that slot. Only externalUrl and
            // requiredConsentCode are read without !!.
            override fun createFromParcel(parcel: Parcel): Cast {
                parcel.run {
                    return Cast(
                        readString()!!,
                        readString()!!,
                        readString()!!,
                        readList(parcel, Image.CREATOR),
                        createStringArrayList()!!,
                        readString()!!,
                        createStringArrayList()!!,
                        readString()!!,
                        createStringArrayList()!!,
                        readList(parcel, Genre.CREATOR),
                        readList(parcel, ParentalRating.CREATOR),
                        readLong(),
                        readString()!!,
                        readString()!!,
                        readLong(),
                        readLong(),
                        readInt() != 0,
                        readFloat(),
                        DownloadState.valueOf(readString()!!),
                        readLong(),
                        readString()!!,
                        readList(parcel, CuePoint.CREATOR),
                        PremiumContentType.CREATOR.createFromParcel(parcel),
                        readString(),
                        if (readInt() == 0) null else readInt() != 0,
                        readInt() != 0,
                        readString(),
                        readString()!!,
                        readString()!!,
                        readInt() != 0,
                        LiveStatus.valueOf(readString()!!)
                    )
                }
            }

            // Returns an array of the requested length with every slot null, as the
            // Parcelable.Creator contract requires.
            override fun newArray(i: Int): Array<Cast?> {
                return arrayOfNulls(i)
            }

            // Reads a size followed by that many bare elements
            private fun <T> readList(parcel: Parcel, creator: Parcelable.Creator<T>): ArrayList<T> {
                val size = parcel.readInt()
                // Preallocates capacity for the declared element count; a negative size read from
                // a corrupt parcel makes the ArrayList constructor throw.
                val list = ArrayList<T>(size)
                var index = 0
                // A size of 0 skips the loop and returns an empty list; each pass consumes exactly
                // one element's bytes through the creator.
                while (index != size) {
                    list.add(creator.createFromParcel(parcel))
                    index++
                }
                return list
            }
        }
    }
}
