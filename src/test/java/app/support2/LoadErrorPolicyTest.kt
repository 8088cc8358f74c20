/*
 * Checks the retry and fallback choices that PlayerAdSupport makes as a Media3 load error handling
 * policy. The inputs are load error infos that differ only in the error and the attempt count.
 * Retry delays grow with the attempt, and parser errors are not retried. Fallback is chosen only
 * for listed HTTP statuses, and a location is excluded in preference to a track when another
 * location exists.
 */
package app.support2

import androidx.media3.common.ParserException
import androidx.media3.datasource.DataSpec
import androidx.media3.datasource.HttpDataSource
import androidx.media3.exoplayer.source.LoadEventInfo
import androidx.media3.exoplayer.source.MediaLoadData
import androidx.media3.exoplayer.upstream.LoadErrorHandlingPolicy
import android.net.Uri
import java.io.IOException
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import androidx.test.ext.junit.runners.AndroidJUnit4
import android.app.Application

@RunWith(AndroidJUnit4::class)
@Config(application = Application::class)
class LoadErrorPolicyTest {
    private val policy = PlayerAdSupport(13, false)

    /**
     * Builds an HTTP invalid response error with the given status, no message, no headers and an
     * empty body.
     */
    private fun http(code: Int) = HttpDataSource.InvalidResponseCodeException(code, null, null, emptyMap(), DataSpec(Uri.parse("https://cdn.example/seg.m4s")), ByteArray(0))

    /**
     * Only the error and the error count vary; the load event and the media data always carry the
     * same fixed values.
     */
    private fun info(error: IOException, count: Int) =
        LoadErrorHandlingPolicy.LoadErrorInfo(LoadEventInfo(0, DataSpec(Uri.EMPTY), 0), MediaLoadData(1), error, count)

    @Test
    fun failedLoadsAreRetriedAfterGrowingDelaysAndFallBackOnlyForListedStatusCodes() {
        // one more second per attempt, at most five; malformed data is not retried
        assertEquals(listOf(0L, 2000L, 5000L), listOf(1, 3, 10).map { policy.retryDelayMs(info(IOException("reset"), it)) })
        assertEquals(-9223372036854775807L, policy.retryDelayMs(info(ParserException.createForMalformedManifest("bad", null), 1)))
        assertEquals(listOf(3, 6), listOf(2, 7).map(policy::minimumRetryCount))

        // a 404 excludes the location for five minutes when another one exists, else the track for one
        val both = LoadErrorHandlingPolicy.FallbackOptions(2, 0, 2, 0)
        // FallbackOptions give locations and then tracks, each as a total and an excluded count.
        // Both options have two tracks, but tracksOnly has only one location.
        val tracksOnly = LoadErrorHandlingPolicy.FallbackOptions(1, 0, 2, 0)
        // In Media3, type 1 is location fallback and type 2 is track fallback. 300000 ms is five
        // minutes, and 60000 ms is one minute.
        assertEquals(1 to 300000L, policy.selectFallback(both, info(http(404), 1))!!.let { it.type to it.exclusionDurationMs })
        // A 503 also falls back, and with a single location only track exclusion is left.
        assertEquals(2 to 60000L, policy.selectFallback(tracksOnly, info(http(503), 1))!!.let { it.type to it.exclusionDurationMs })
        // A 401 is not a listed status, and an error that is not HTTP gets no fallback either.
        assertNull(policy.selectFallback(both, info(http(401), 1)))
        assertNull(policy.selectFallback(both, info(IOException("timeout"), 1)))
    }
}
