/*
 * Builds the right Media subtype for each kind of asset. Movies with a completed local download
 * become offline media. Episodes inherit show-level settings and receive every episode of the show
 * for navigation. Stored downloads are turned back into minimal Movie or Episode assets.
 */
@file:JvmName("MediaKt")

package app1001.common.domain.model

import app1001.common.domain.model.download.DownloadItem
import app1001.common.domain.model.download.DownloadItemEpisode
import app1001.common.domain.model.download.DownloadState

fun createMedia(program: Program): Media {
    return LiveMedia(program)
}

fun createMedia(trailer: Trailer): Media {
    return TrailerMedia(trailer)
}

/**
 * A Completed state with an empty path still falls back to MovieMedia.
 */
fun createMedia(movie: Movie): Media {
    // A completed download with a local file is played offline.
    return if (movie.state == DownloadState.Completed && movie.downloadPath.isNotEmpty()) {
        DownloadMedia(movie, downloadPath = movie.downloadPath)
    } else {
        MovieMedia(movie)
    }
}

fun createMedia(show: Show?, episode: Episode): Media {
    // This mutates the caller's episode; a null show leaves an empty title.
    episode.showTitle = show?.title ?: ""
    // The show's settings take precedence over the episode's own.
    val updatedEpisode = episode.copy(
        premiumContentType = show?.premiumContentType ?: episode.premiumContentType,
        requiredConsentCode = show?.requiredConsentCode?.takeIf { it.isNotEmpty() } ?: episode.requiredConsentCode
    )
    // Flattens all seasons in order, using the show's original episodes; a missing show or season
    // list gives an empty list.
    val episodes = show?.seasons?.let { seasons ->
        val items = arrayListOf<Episode>()
        seasons.forEach { season ->
            items.addAll(season.episodes)
        }
        items
    }.orEmpty()
    return EpisodeMedia(updatedEpisode, episodes)
}

fun createMedia(episodes: List<Episode>, episode: Episode): Media {
    return EpisodeMedia(episode, episodes)
}

fun createDownloadMedia(downloadItem: DownloadItem): Media {
    // Only stored fields are restored: media is empty and the single image comes from imageUrl.
    // Any other item type becomes a Movie.
    val asset: MediaAsset = if (downloadItem is DownloadItemEpisode) {
        Episode(
            id = downloadItem.id,
            title = downloadItem.title,
            description = downloadItem.description,
            images = listOf(Image(url = downloadItem.imageUrl)),
            duration = downloadItem.duration,
            media = "",
            seasonNumber = downloadItem.seasonNumber,
            episodeNumber = downloadItem.episodeNumber,
            showId = downloadItem.showId,
            showTitle = downloadItem.showTitle,
            isFamilySafe = downloadItem.isFamilySafe,
            requiredConsentCode = downloadItem.requiredConsentCode,
            reverseOrder = downloadItem.reverseOrder,
        )
    } else {
        Movie(
            id = downloadItem.id,
            title = downloadItem.title,
            description = downloadItem.description,
            images = listOf(Image(url = downloadItem.imageUrl)),
            duration = downloadItem.duration,
            media = "",
            isFamilySafe = downloadItem.isFamilySafe,
            requiredConsentCode = downloadItem.requiredConsentCode,
            reverseOrder = downloadItem.reverseOrder,
        )
    }
    return DownloadMedia(asset, downloadPath = downloadItem.downloadPath)
}

/**
 * Creates a non-downloadable placeholder holding only the id.
 */
fun createMediaTrailer(trailerId: String): Media {
    return TrailerMedia(
        Trailer(
            id = trailerId,
            isDownloadable = false,
            requiredConsentCode = "",
            media = "",
            isPlaceholder = true,
        )
    )
}

/**
 * apply mutates each episode in place, so the input list's episodes change too; only the list
 * itself is new.
 */
fun List<Episode>.updateEpisodesShowTitle(title: String): List<Episode> {
    return map { episode ->
        episode.apply {
            showTitle = title
        }
    }
}
