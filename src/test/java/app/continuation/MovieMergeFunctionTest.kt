/*
 * Calls MovieMergeFunction with a fetched movie result, the user's stored copy, a downloading flag
 * and a download item. It checks that the merged Movie takes its position and duration from the
 * user copy, and its state, progress and path from the download. With no user copy, the position
 * resets to zero while the fetched duration stays. A failed fetch comes back with its own cause.
 */
package app.continuation

import app1001.common.domain.model.Movie
import app1001.common.domain.model.download.DownloadItemMovie
import app1001.common.domain.model.download.DownloadState
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test

class MovieMergeFunctionTest {
    private val merge = MovieMergeFunction()

    @Test
    fun theFetchedMovieTakesTheUsersPositionAndTheDownloadsState() = runBlocking {
        val fetched = Movie(id = "m1", duration = 100L, watchedPosition = 7L)
        val user = Movie(id = "m1", watchedPosition = 40L, duration = 120L)
        val download = DownloadItemMovie("m1", downloadPath = "/d/m1", downloadBytes = 5L, downloadState = DownloadState.Downloading, progress = 0.5f)

        // The merge's return value is cast to Result, and then its value to Movie.
        val merged = (merge(Result.success(fetched), user, true, download) as Result<*>).getOrThrow() as Movie

        assertEquals(40L, merged.watchedPosition)
        // The user's 120 replaces the fetched duration of 100.
        assertEquals(120L, merged.duration)
        // isDownloading follows the flag passed as the third argument.
        assertEquals(true, merged.isDownloading)
        assertEquals(DownloadState.Downloading, merged.state)
        assertEquals(0.5f, merged.downloadProgress)
        assertEquals("/d/m1", merged.downloadPath)

        // Without user or download data the position starts over, the fetched duration stays and
        // nothing is downloaded.
        val bare = (merge(Result.success(fetched), null, false, null) as Result<*>).getOrThrow() as Movie
        // The fetched movie's position of 7 is not kept. With no user copy the merged position is
        // 0.
        assertEquals(0L, bare.watchedPosition)
        assertEquals(100L, bare.duration)
        assertEquals(DownloadState.Idle, bare.state)
    }

    @Test
    fun aFailedFetchPassesThroughWithItsCause() = runBlocking {
        val cause = IllegalStateException("offline")
        val result = merge(Result.failure<Movie>(cause), Movie(id = "m1"), false, null) as Result<*>
        // The very same exception instance comes back, not a wrapper around it.
        assertSame(cause, result.exceptionOrNull())
    }
}
