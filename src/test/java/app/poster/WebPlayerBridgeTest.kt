/*
 * Checks that WebPlayerBridge passes player events to its web view as fireEvent scripts, and holds
 * them while the web UI is not ready. Each test drives the bridge through uiEvents or its inbound
 * handlers. It then reads only the last script that the Robolectric shadow of the web view
 * evaluated. The first test sets eventsReady before emitting. The second test expects a fresh
 * bridge, without eventsReady set, to queue events in pendingEvents and run no script.
 */
package app.poster

import android.os.Handler
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.bitmovin.config.UserInterfaceApi
import app.scope.AppCoroutineScope
import app.serialization.JsonCodecHolder
import app.ui.touch.AdEventCallbacks
import com.bitmovin.player.api.deficiency.PlayerErrorCode
import com.bitmovin.player.api.event.Event
import com.bitmovin.player.api.event.PlayerEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.serialization.serializer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import kotlin.reflect.typeOf

@RunWith(AndroidJUnit4::class)
class WebPlayerBridgeTest {
    private val uiEvents = subscription2.EventEmitter()
    /**
     * Dispatchers.Unconfined starts coroutines on the calling thread. The asserts made straight
     * after emit depend on this.
     */
    private val bridge = WebPlayerBridge(
        ApplicationProvider.getApplicationContext(), object : UserInterfaceApi {}, uiEvents,
        AppCoroutineScope("web-ui", null, AdEventCallbacks(17), Dispatchers.Unconfined),
        {}, {}, Handler(Looper.getMainLooper()), false,
    )

    /**
     * Null until the web view has evaluated a script, so a null result means nothing was sent.
     */
    private fun lastScript(): String? = shadowOf(bridge.webView).lastEvaluatedJavascript

    @Test
    fun viewEventsReachTheWebUiAsJsonByTheirClass() {
        // Set before emitting, so the event goes to the web view rather than waiting in the queue.
        bridge.eventsReady = true
        uiEvents.emit(PlayerEvent.FullscreenEnabled())

        val prefix = "fireEvent(\"onFullscreenEnabled\", "
        val script = lastScript()!!
        assertTrue(script, script.startsWith(prefix) && script.endsWith(");"))
        val json = JsonCodecHolder.codec.value
        // The script's argument is a JSON string literal that holds the event's own JSON. It is
        // decoded twice: first to the string, then as an Event chosen by its class.
        val payload = json.decodeFromString<String>(script.removePrefix(prefix).removeSuffix(");"))
        assertTrue(json.decodeFromString(json.serializersModule.serializer(typeOf<Event>()), payload) is PlayerEvent.FullscreenEnabled)

        // An error event is sent as onPlayerError, and quotes in its message must not break the
        // script. Only the start of the string literal is checked.
        bridge.enqueueEvent(PlayerEvent.Error(PlayerErrorCode.General, "decoder \"failed\""))
        assertTrue(lastScript()!!.startsWith("fireEvent(\"onPlayerError\", \"{"))
    }

    @Test
    fun eventsWaitForTheWebUiAndAStartedCastNamesItsDevice() {
        val started = PlayerEvent.CastStarted(null).apply { timestamp = 42L }
        // Calls the handler registered for CastStarted directly, as an inbound message would.
        bridge.inboundHandlers.getValue(PlayerEvent.CastStarted::class)(started)

        assertNull(lastScript())
        // The first two queued events are the cast event and a Ready event after it. The cast
        // event is given a device name and keeps its timestamp of 42.
        val (cast, ready) = bridge.pendingEvents.toList()
        assertEquals(listOf("remote device", 42L), listOf((cast as PlayerEvent.CastStarted).deviceName, cast.timestamp))
        assertTrue(ready is PlayerEvent.Ready)
    }
}
