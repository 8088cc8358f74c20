// Stands in for the session replay SDK's entry class (the first commit has its internals, not it): one session's state, its event storage and its touch recording.
package com.amplitude.android.sessionreplay

import android.content.Context
import android.view.View
import android.view.Window
import app.render.DelegatingLogger
import app.render.PersistentStorage
import app.render.PlayerState
import app.render.ReplayState
import app.render.TimestampedEvent
import app.render.TouchEventInterceptor
import com.google.gson.Gson
import curtains.touchEventInterceptors
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.atomic.AtomicLong

class SessionReplay(
    val context: Context,
    var sessionId: Long,
    val logger: DelegatingLogger = DelegatingLogger(null),
    var sampled: Boolean = true,
) {
    val replayState = ReplayState()
    val snapshotSequence = AtomicLong()
    val backgroundProcessor: ExecutorService = Executors.newSingleThreadExecutor()
    val storage by lazy { PersistentStorage(this, context, logger) }
    private val gson = Gson()

    /** Turns a batch of events into the text stored for it. */
    val packFn: (PlayerState) -> Any? = { gson.toJson(it.events) }

    fun shouldRecord(): Boolean = replayState.recording && sampled

    fun attachToView(view: View, window: Window) {
        replayState.trackedViews.add(view)
        window.touchEventInterceptors.add(TouchEventInterceptor(this))
        replayState.recording = true
    }

    /** A full snapshot is taken by the host's view walk; here it only counts a sequence number. */
    fun captureSnapshot() {
        snapshotSequence.incrementAndGet()
    }

    fun storeEventsForSession(events: List<TimestampedEvent>, sessionId: Long) {
        if (sessionId == this.sessionId) storage.writeEvents(PlayerState(events))
    }
}
