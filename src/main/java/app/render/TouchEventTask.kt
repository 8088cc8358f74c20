/*
 * Turns one finished touch step into replay events on a background thread and stores them for the
 * current session. A pending move path that has a down time becomes a type-3 event stamped at that
 * down time. A down, up or cancel action then adds a type-3 pointer event at the raw position,
 * stamped with the event's own time.
 */
package app.render

import android.os.Build
import android.view.MotionEvent
import androidx.core.view.B0_2
import com.amplitude.android.sessionreplay.SessionReplay

class TouchEventTask(
    val touchMoves: ArrayList<PositionSample>,
    val downTime: Long?,
    val sessionReplay: SessionReplay,
    val motionEvent: MotionEvent,
    val eventTime: Long,
) : Runnable {

    override fun run() {
        var pointerEvent: PointerEvent
        var eventTs: Long
        val touchMoves = this.touchMoves
        val sessionReplay = sessionReplay
        val motionEvent = motionEvent
        val batch: MutableList<TimestampedEvent> = ArrayList<TimestampedEvent>()

        if ((touchMoves.isNotEmpty()) && downTime != null) {
            val downTimestamp = downTime.toLong()
            // Each event takes the next value of the shared snapshot sequence, so the move path
            // gets a lower sequence number than the pointer event.
            val sequence = sessionReplay.snapshotSequence.incrementAndGet()
            val adBreak = AdBreakManager(touchMoves)
            eventTs = downTimestamp
            batch.add(TimestampedEvent(3, eventTs, adBreak, sequence))
        }

        // This sequence value is drawn even when no pointer event ends up being added.
        eventTs = sessionReplay.snapshotSequence.incrementAndGet()
        val actionMasked = motionEvent.actionMasked
        when (actionMasked) {
            0, 1, 3 -> {
                // Down maps to 7, up to 9 and cancel to 10.
                val posAction = when (actionMasked) {
                    0 -> 7
                    1 -> 9
                    else -> 10
                }
                if (motionEvent.pointerCount >= 1) {
                    val rawX: Float
                    val rawY: Float
                    if (Build.VERSION.SDK_INT >= 29) {
                        rawX = B0_2.a(motionEvent)
                        rawY = B0_2.x(motionEvent)
                    } else {
                        rawX = motionEvent.rawX
                        rawY = motionEvent.rawY
                    }
                    pointerEvent = PointerEvent(posAction, rawX.toInt(), rawY.toInt())
                    batch.add(TimestampedEvent(3, eventTime, pointerEvent, eventTs))
                }

            }
        }

        if (batch.isNotEmpty()) {
            sessionReplay.storeEventsForSession(batch, sessionReplay.sessionId)
        }
    }
}
