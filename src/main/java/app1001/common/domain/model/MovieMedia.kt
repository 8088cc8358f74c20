package app1001.common.domain.model

import kotlinx.parcelize.Parcelize

/**
 * A movie whose progress is 0 or at least 1 starts from 0.
 */
@Parcelize
data class MovieMedia(
    override val asset: Movie,
    // Resume only when the movie was started but not finished.
    override val watchedPosition: Long = if (asset.watchedProgress > 0f && asset.watchedProgress < 1f) {
        asset.watchedPosition
    } else {
        0L
    },
) : Media()
