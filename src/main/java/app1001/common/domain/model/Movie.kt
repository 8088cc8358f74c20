/*
 * Movie is an immutable media-asset record that can be carried three ways: kotlinx serialization,
 * Java serialization, or an Android Parcel. For the Parcel route, writeToParcel emits the fields
 * in a fixed sequence, and the private Parcel constructor reads them back in that same sequence.
 * CREATOR ties the two together for the framework. Lists of parcelable items are stored as a count
 * followed by the items, nullable objects as a presence flag followed by the value, and enums by
 * their name. The companion also builds a sample movie, some of whose values are chosen at random.
 */
package app1001.common.domain.model

import android.os.Parcel
import android.os.Parcelable
import app1001.common.domain.model.download.DownloadState
import app1001.common.domain.model.subscription.PremiumContentType
import kotlinx.serialization.Serializable

@Serializable
data class Movie(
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
    override val publishDate: Long = 0L,
    override val publishDateRaw: String = "",
    override val media: String = "",
    override val duration: Long = 0L,
    override val watchedPosition: Long = 0L,
    override val isFavorite: Boolean = false,
    override val downloadProgress: Float = 0f,
    override val state: DownloadState = DownloadState.Idle,
    override val downloadBytes: Long = 0,
    override val downloadPath: String = "",
    override val cuePoints: List<CuePoint> = emptyList(),
    override val premiumContentType: PremiumContentType = PremiumContentType.Free(),
    override val externalUrl: String? = null,
    override val isExternalSource: Boolean? = null,
    override val isFamilySafe: Boolean = false,
    override val requiredConsentCode: String? = null,
    override val externalId: String = "",
    override val reverseOrder: Boolean = false,
    override val liveStatus: LiveStatus = LiveStatus.NONE,
    val isComingSoonContent: Boolean = false,
    val mpegStreamDetails: StreamDetails? = null,
    val trailer: String = "",
    val isLive: Boolean = false,
    override val containerId: String = "",
    val isRecentlyWatched: Boolean = false,
    val isDownloading: Boolean = false,
) : MediaAsset(), java.io.Serializable, Parcelable {

    // Each argument consumes the next value from the parcel, so this order must match
    // writeToParcel exactly; adding, removing or moving a field on one side only makes every later
    // read misaligned. The !! calls throw if a string written as non-null comes back null.
    private constructor(parcel: Parcel) : this(
        id = parcel.readString()!!,
        title = parcel.readString()!!,
        description = parcel.readString()!!,
        images = mutableListOf<Image>().apply {
            // The count is read before the items; a count of 0 leaves the list empty, and the next
            // read starts right after the count.
            val count = parcel.readInt()
            repeat(count) { add(Image.CREATOR.createFromParcel(parcel)) }
        },
        directors = parcel.createStringArrayList()!!,
        country = parcel.readString()!!,
        producers = parcel.createStringArrayList()!!,
        provider = parcel.readString()!!,
        casts = parcel.createStringArrayList()!!,
        genres = mutableListOf<Genre>().apply {
            val count = parcel.readInt()
            repeat(count) { add(Genre.CREATOR.createFromParcel(parcel)) }
        },
        parentalRatings = mutableListOf<ParentalRating>().apply {
            val count = parcel.readInt()
            repeat(count) { add(ParentalRating.CREATOR.createFromParcel(parcel)) }
        },
        publishDate = parcel.readLong(),
        publishDateRaw = parcel.readString()!!,
        media = parcel.readString()!!,
        duration = parcel.readLong(),
        watchedPosition = parcel.readLong(),
        isFavorite = parcel.readInt() != 0,
        downloadProgress = parcel.readFloat(),
        state = DownloadState.valueOf(parcel.readString()!!),
        downloadBytes = parcel.readLong(),
        downloadPath = parcel.readString()!!,
        cuePoints = mutableListOf<CuePoint>().apply {
            val count = parcel.readInt()
            repeat(count) { add(CuePoint.CREATOR.createFromParcel(parcel)) }
        },
        premiumContentType = PremiumContentType.CREATOR.createFromParcel(parcel),
        externalUrl = parcel.readString(),
        isExternalSource = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        isFamilySafe = parcel.readInt() != 0,
        requiredConsentCode = parcel.readString(),
        externalId = parcel.readString()!!,
        reverseOrder = parcel.readInt() != 0,
        liveStatus = LiveStatus.valueOf(parcel.readString()!!),
        isComingSoonContent = parcel.readInt() != 0,
        mpegStreamDetails = if (parcel.readInt() != 0) StreamDetails.CREATOR.createFromParcel(parcel) else null,
        trailer = parcel.readString()!!,
        isLive = parcel.readInt() != 0,
        containerId = parcel.readString()!!,
        isRecentlyWatched = parcel.readInt() != 0,
        isDownloading = parcel.readInt() != 0,
    )

    // The write order defines the parcel layout that the private constructor depends on.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(title)
        parcel.writeString(description)
        // The size is written first so the reader knows how many Image records to parse.
        parcel.writeInt(images.size)
        images.forEach { it.writeToParcel(parcel, flags) }
        parcel.writeStringList(directors)
        parcel.writeString(country)
        parcel.writeStringList(producers)
        parcel.writeString(provider)
        parcel.writeStringList(casts)
        parcel.writeInt(genres.size)
        genres.forEach { it.writeToParcel(parcel, flags) }
        parcel.writeInt(parentalRatings.size)
        parentalRatings.forEach { it.writeToParcel(parcel, flags) }
        parcel.writeLong(publishDate)
        parcel.writeString(publishDateRaw)
        parcel.writeString(media)
        parcel.writeLong(duration)
        parcel.writeLong(watchedPosition)
        // Booleans are written as 1 or 0 and read back as true for any nonzero int.
        parcel.writeInt(if (isFavorite) 1 else 0)
        parcel.writeFloat(downloadProgress)
        // The enum is stored by name rather than ordinal, so reordering DownloadState constants
        // does not change what is read back, but renaming one does.
        parcel.writeString(state.name)
        parcel.writeLong(downloadBytes)
        parcel.writeString(downloadPath)
        parcel.writeInt(cuePoints.size)
        cuePoints.forEach { it.writeToParcel(parcel, flags) }
        premiumContentType.writeToParcel(parcel, flags)
        parcel.writeString(externalUrl)
        // This tri-state encoding must stay in step with the reader. The else branch can use
        // isExternalSource as a plain Boolean because the val is smart-cast after the null check.
        if (isExternalSource == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isExternalSource) 1 else 0)
        }
        parcel.writeInt(if (isFamilySafe) 1 else 0)
        parcel.writeString(requiredConsentCode)
        parcel.writeString(externalId)
        parcel.writeInt(if (reverseOrder) 1 else 0)
        parcel.writeString(liveStatus.name)
        parcel.writeInt(if (isComingSoonContent) 1 else 0)
        // A flag of 0 is written when mpegStreamDetails is null; otherwise 1 is written followed
        // by the nested record.
        if (mpegStreamDetails == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            mpegStreamDetails.writeToParcel(parcel, flags)
        }
        parcel.writeString(trailer)
        parcel.writeInt(if (isLive) 1 else 0)
        parcel.writeString(containerId)
        parcel.writeInt(if (isRecentlyWatched) 1 else 0)
        parcel.writeInt(if (isDownloading) 1 else 0)
    }

    // Returning 0 declares that the parcel carries no special objects such as file descriptors.
    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Movie> {
            override fun createFromParcel(parcel: Parcel): Movie = Movie(parcel)
            // The array is returned filled with nulls, sized to the requested length.
            override fun newArray(size: Int): Array<Movie?> = arrayOfNulls(size)
        }

        /**
         * The image type and download state are picked at random from their enums, so repeated
         * calls can return different movies. Fields that are not listed keep their constructor
         * defaults.
         */
        fun getDummyMovie(): Movie {
            return Movie(
                id = "dummy_movie",
                title = "Dummy Movie",
                description = "This is a dummy movie for testing purposes.",
                images = listOf(Image(Image.Type.entries.random(), 1.7777778f)),
                directors = listOf("John Doe"),
                country = "USA",
                producers = listOf("Jane Doe"),
                provider = "Dummy Provider",
                casts = arrayOf("Actor One", "Actor Two").toList(),
                genres = listOf(Genre("Action")),
                duration = 120,
                media = "dummy_media_url",
                state = DownloadState.entries.random(),
                downloadPath = "",
                mpegStreamDetails = null,
                premiumContentType = PremiumContentType.Free(),
                isFamilySafe = true,
                reverseOrder = true,
            )
        }
    }
}
