package app.cast2

import android.os.Handler
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.bitmovin.player.api.deficiency.PlayerErrorCode
import com.bitmovin.player.api.event.PlayerEvent
import com.google.android.gms.cast.framework.CastContext
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import subscription2.EventEmitter

@RunWith(AndroidJUnit4::class)
class CastControllerTest {

    /** With no receiver connected, each attach (at creation and on a cast start) reports an error; after dispose none. */
    @Test
    fun withoutAReceiverTheControllerReportsThatItCannotFollowTheReceiver() {
        val publicEvents = EventEmitter()
        val errors = mutableListOf<PlayerEvent.Error>()
        publicEvents.on(PlayerEvent.Error::class) { errors += it }
        val castContext = CastContext.getSharedInstance(ApplicationProvider.getApplicationContext())

        val controller = CastController(castContext, CastPlaylistStateAggregator(), EventEmitter(), publicEvents, Handler(Looper.getMainLooper()))
        assertEquals(PlayerErrorCode.General, errors.single().code)

        publicEvents.emit(PlayerEvent.CastStarted("Living room"))
        assertEquals(2, errors.size)

        controller.dispose()
        publicEvents.emit(PlayerEvent.CastStarted("Living room"))
        assertEquals(2, errors.size)
    }
}
