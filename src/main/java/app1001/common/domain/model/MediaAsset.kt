/*
 * Defines the shared contract for playable assets, with metadata, download status and watch
 * position, plus derived progress and a consent check usable from Kotlin and Java.
 */
package app1001.common.domain.model

import android.os.Parcelable
import app1001.common.domain.model.download.DownloadState
import kotlinx.serialization.Serializable

@Serializable
sealed class MediaAsset : Asset, Parcelable, java.io.Serializable {
    abstract val externalId: String
    abstract val directors: List<String>
    abstract val producers: List<String>
    abstract val casts: List<String>
    abstract val publishDate: Long
    abstract val publishDateRaw: String
    abstract val parentalRatings: List<ParentalRating>
    abstract val genres: List<Genre>
    abstract val country: String
    abstract val duration: Long
    abstract val watchedPosition: Long
    abstract val media: String
    abstract val provider: String
    abstract val state: DownloadState
    abstract val downloadBytes: Long
    abstract val downloadProgress: Float
    abstract val downloadPath: String

    /**
     * Returns 0 whenever position or duration is zero or negative, avoiding division by zero;
     * otherwise a plain ratio, e.g. 30000 / 60000 = 0.5, not clamped above 1.
     */
    val watchedProgress: Float
        get() = if (watchedPosition <= 0 || duration <= 0L) {
            0f
        } else {
            watchedPosition.toFloat() / duration
        }

    companion object {
        /**
         * A null receiver yields false, since the null-safe call gives null and isNullOrEmpty
         * treats that as empty.
         */
        fun MediaAsset?.hasRequiredConsent(): Boolean {
            return this?.requiredConsentCode.isNullOrEmpty().not()
        }

        /**
         * Both functions compile to static methods taking one MediaAsset, so the renamed JVM name
         * avoids a signature clash.
         */
        @JvmName("hasRequiredConsentOf")
        fun hasRequiredConsent(asset: MediaAsset?): Boolean = asset.hasRequiredConsent()
    }
}
