package app1001.common.domain.model

import kotlinx.parcelize.Parcelize

/** A live programme, played on its channel from the live edge. */
@Parcelize
data class LiveMedia(override val asset: Program, override val watchedPosition: Long = 0L) : Media()

/** A trailer, always from the start. */
@Parcelize
data class TrailerMedia(override val asset: Trailer, override val watchedPosition: Long = 0L) : Media()

/** A downloaded movie or episode, played from its local file. */
@Parcelize
data class DownloadMedia(
    override val asset: MediaAsset,
    override val watchedPosition: Long = asset.watchedPosition,
    val downloadPath: String,
) : Media()

/** An episode among the show's episodes (all seasons, in order): next and previous follow them. */
@Parcelize
data class EpisodeMedia(
    override val asset: Episode,
    val episodes: List<Episode>,
    override val watchedPosition: Long = if (asset.watchedProgress > 0f && asset.watchedProgress < 1f) asset.watchedPosition else 0L,
) : Media() {
    private val index: Int get() = episodes.indexOfFirst { it.id == asset.id }

    override fun hasNext(): Boolean = index in 0 until episodes.size - 1

    override fun next(): Media? = if (hasNext()) EpisodeMedia(episodes[index + 1], episodes) else null

    override fun previous(): Media? = if (index > 0) EpisodeMedia(episodes[index - 1], episodes) else null
}
