package app.page

import app1001.common.domain.model.Episode
import app1001.common.domain.model.MediaAsset
import app1001.common.domain.model.Show
import app1001.common.feature.contentdetail.show.ShowDetailEvent

/** The show page's error banner asks to load the show again. */
data object RetryRequested

/** The show page's error banner was closed. */
data object ErrorDismissed

/** The show's trailer was played from its page. */
data class TrailerPlayed(val show: Show) : ShowDetailEvent

/** The viewer asked to download [episode] of [show]. */
data class DownloadEpisode(val show: Show, val episode: Episode) : ShowDetailEvent

/** The viewer cancelled the download of [asset]. */
data class CancelDownload(val asset: MediaAsset) : ShowDetailEvent
