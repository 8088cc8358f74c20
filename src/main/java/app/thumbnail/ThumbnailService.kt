package app.thumbnail

import androidx.media3.exoplayer.dash.manifest.BaseUrl
import androidx.media3.exoplayer.dash.BaseUrlExclusionList
import app.buffer.Resolution
import subscription2.ErrorEmitter
import app.player2.ExoPlayerWrapper
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * Where a source's thumbnails come from: the image adaptation sets of its DASH manifest (unless
 * turned off), else its external thumbnail track.
 */
class ThumbnailService(
    val source: ThumbnailSource,
    val sourceId: String,
    val player: ExoPlayerWrapper,
    val settings: ThumbnailSettings,
    val externalThumbnails: ExternalThumbnails,
    val dashThumbnailsDisabled: Boolean,
    val baseUrlSelector: BaseUrlSelector = BaseUrlSelector(),
)

/** The source the thumbnails belong to: its warnings go to its own listeners. */
interface ThumbnailSource {
    val eventEmitter: ErrorEmitter
}

/** The thumbnail size the app asks for; the closest tile size is picked. */
class ThumbnailSettings(resolution: Resolution) {
    val resolution: StateFlow<Resolution> = MutableStateFlow(resolution)
}

/** The source's external thumbnail track, once loaded. */
class ExternalThumbnails {
    var track: ThumbnailTrackData? = null
}

/** The thumbnails of an external track, sorted by start time. */
class ThumbnailTrackData(val thumbnails: List<Thumbnail>)

/** Picks the base URL that segment URLs are resolved against, leaving out excluded ones. */
class BaseUrlSelector(private val exclusionList: BaseUrlExclusionList = BaseUrlExclusionList()) {
    fun selectBaseUrl(baseUrls: List<BaseUrl>): String = (exclusionList.selectBaseUrl(baseUrls) ?: baseUrls.first()).url
}
