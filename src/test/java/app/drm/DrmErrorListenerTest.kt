/*
 * Checks that DrmErrorListener, registered on a media3 DrmSessionEventListener.EventDispatcher,
 * turns each DRM session manager error into a SourceEvent.Error on the EventEmitter, with a code
 * chosen by exception type. The dispatcher delivers through a handler on the main looper. The test
 * therefore idles Robolectric's main looper before it reads the collected errors.
 */
package app.drm

import android.os.Handler
import android.os.Looper
import androidx.media3.datasource.DataSpec
import androidx.media3.datasource.HttpDataSource
import androidx.media3.exoplayer.drm.DrmSessionEventListener
import androidx.media3.exoplayer.drm.KeysExpiredException
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.bitmovin.player.api.deficiency.SourceErrorCode
import com.bitmovin.player.api.event.SourceEvent
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import android.app.Application
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import subscription2.EventEmitter

@RunWith(AndroidJUnit4::class)
@Config(application = Application::class)
class DrmErrorListenerTest {
    @Test
    fun drmErrorsOfTheMediaPlayerBecomeSourceErrors() {
        val emitter = EventEmitter()
        val errors = mutableListOf<SourceEvent.Error>()
        emitter.on(SourceEvent.Error::class) { errors.add(it) }
        val dispatcher = DrmSessionEventListener.EventDispatcher()
        // Events reach the listener only when the main looper runs, not during the dispatch calls.
        dispatcher.addEventListener(Handler(Looper.getMainLooper()), DrmErrorListener(emitter))

        // A 403 response from the licence request maps to DrmRequestFailed, with the code and
        // message written into the error text.
        dispatcher.drmSessionManagerError(
            HttpDataSource.InvalidResponseCodeException(403, "Forbidden", null, emptyMap(), DataSpec.Builder().setUri("https://licence.test").build(), ByteArray(0))
        )
        // KeysExpiredException maps to DrmKeyExpired.
        dispatcher.drmSessionManagerError(KeysExpiredException())
        // An exception of neither kind, here IllegalStateException, maps to DrmGeneral.
        dispatcher.drmSessionManagerError(IllegalStateException())
        // Without this, the posted callbacks never run and errors stays empty.
        shadowOf(Looper.getMainLooper()).idle()

        // The errors arrive in dispatch order.
        assertEquals(listOf(SourceErrorCode.DrmRequestFailed, SourceErrorCode.DrmKeyExpired, SourceErrorCode.DrmGeneral), errors.map { it.code })
        assertEquals(
            "Network Error while getting DRM Licenses. ResponseCode: 403, ResponseMessage: Forbidden",
            errors[0].message,
        )
    }
}
