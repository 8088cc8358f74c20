package app.continuation

import app1001.common.domain.model.Movie
import app1001.common.domain.model.download.DownloadItemMovie
import app1001.common.domain.model.download.DownloadState

// Merges movie fetch result + user data + download progress into a single Movie
class MovieMergeFunction : suspend (Any?, Any?, Any?, Any?) -> Any? {
    override suspend fun invoke(
        movieFetchResult: Any?,
        userData: Any?,
        isDownloading: Any?,
        downloadProgress: Any?,
    ): Any? {
        val fetchRes = movieFetchResult as Result<*>
        val user = userData as Movie?
        val downloading = isDownloading as Boolean
        val dl = downloadProgress as DownloadItemMovie?
        if (fetchRes.isFailure) return Result.failure<Any>(fetchRes.exceptionOrNull()!!)
        return runCatching {
            val movie = fetchRes.getOrThrow() as Movie
            // With no user data, the position is 0 and the fetched duration and favourite flag stay.
            // With no download data, the state is Idle with zero bytes and progress.
            movie.copy(
                watchedPosition = user?.watchedPosition ?: 0L,
                isFavorite = user?.isFavorite ?: movie.isFavorite,
                duration = user?.duration ?: movie.duration,
                isDownloading = downloading,
                downloadBytes = dl?.downloadBytes ?: 0L,
                downloadProgress = dl?.progress ?: 0f,
                downloadPath = dl?.downloadPath ?: "",
                state = dl?.downloadState ?: DownloadState.Idle,
            )
        }
    }
}
