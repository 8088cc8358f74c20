package app.support2

import android.net.Uri
import androidx.media3.common.C
import androidx.media3.common.ParserException
import androidx.media3.datasource.DataSpec
import androidx.media3.datasource.HttpDataSource
import androidx.media3.exoplayer.source.LoadEventInfo
import androidx.media3.exoplayer.source.MediaLoadData
import androidx.media3.exoplayer.upstream.LoadErrorHandlingPolicy
import androidx.test.ext.junit.runners.AndroidJUnit4
import java.io.IOException
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

@RunWith(AndroidJUnit4::class)
@Config(application = android.app.Application::class)
class PlayerAdSupportTest {
    private val policy = PlayerAdSupport(13, false)

    private fun info(error: IOException, count: Int) = LoadErrorHandlingPolicy.LoadErrorInfo(
        LoadEventInfo(0, DataSpec(Uri.EMPTY), 0), MediaLoadData(C.DATA_TYPE_MEDIA), error, count,
    )

    private fun http(code: Int) = HttpDataSource.InvalidResponseCodeException(
        code, null, null, emptyMap(), DataSpec(Uri.EMPTY), ByteArray(0),
    )

    @Test
    fun loadErrorsAreRetriedWithGrowingDelaysAndFallBackOnServerErrors() {
        assertEquals(2000L, policy.retryDelayMs(info(IOException(), 3)))
        assertEquals(5000L, policy.retryDelayMs(info(IOException(), 10)))
        assertEquals(C.TIME_UNSET, policy.retryDelayMs(info(ParserException.createForMalformedManifest(null, null), 1)))
        assertEquals(6, policy.minimumRetryCount(C.DATA_TYPE_MEDIA_PROGRESSIVE_LIVE))
        assertEquals(3, policy.minimumRetryCount(C.DATA_TYPE_MEDIA))

        val options = LoadErrorHandlingPolicy.FallbackOptions(2, 0, 2, 0)
        val location = policy.selectFallback(options, info(http(404), 1))!!
        assertEquals(LoadErrorHandlingPolicy.FALLBACK_TYPE_LOCATION to 300000L, location.type to location.exclusionDurationMs)
        assertNull(policy.selectFallback(options, info(http(401), 1)))
    }
}
