/*
 * Captures touch gestures for replay and passes every event down the dispatch chain unchanged.
 * Move events add position samples and the gesture's wall-clock start to the shared ReplayState.
 * Down, up and cancel events send those samples and a copy of the event to a TouchEventTask on the
 * background processor, then reset the state for the next gesture.
 */
package app.render

import android.os.Build
import android.os.SystemClock
import android.view.MotionEvent
import androidx.core.view.B0_2
import com.amplitude.android.sessionreplay.SessionReplay
import curtains.DispatchState
import curtains.TouchEventInterceptor as TouchEventHandler

class TouchEventInterceptor(
    val sessionReplay: SessionReplay,
) : TouchEventHandler {

    override fun intercept(
        motionEvent: MotionEvent,
        next: (MotionEvent) -> DispatchState
    ): DispatchState {
        // Shifts the uptime-based event time to wall-clock time.
        fun getEventTimestamp(motionEvent: MotionEvent): Long {
            // The offset between wall time and uptime is recomputed on each call and added to the
            // uptime-based eventTime.
            val offset = System.currentTimeMillis() - SystemClock.uptimeMillis()
            return offset + motionEvent.eventTime
        }

        if (sessionReplay.shouldRecord()) {
            val action = motionEvent.actionMasked
            when (action) {
                MotionEvent.ACTION_DOWN,
                MotionEvent.ACTION_UP,
                MotionEvent.ACTION_CANCEL, -> {
                    val eventTimestamp = getEventTimestamp(motionEvent)
                    val localTouchMoves = sessionReplay.replayState.touchMoves
                    val localDownTimestamp = sessionReplay.replayState.downTimestamp
                    // A fresh list and a null timestamp are installed before the task is
                    // submitted, so later moves never append to the list the background task
                    // reads.
                    sessionReplay.replayState.touchMoves = ArrayList()
                    sessionReplay.replayState.downTimestamp = null

                    // The task gets a copy of the event because the framework may reuse the
                    // original after dispatch.
                    sessionReplay.backgroundProcessor.submit(TouchEventTask(
                        localTouchMoves,
                        localDownTimestamp,
                        sessionReplay,
                        MotionEvent.obtain(motionEvent),
                        eventTimestamp
                    ))
                }

                MotionEvent.ACTION_MOVE -> {
                    var movePoint: PositionSample?

                    if (sessionReplay.replayState.downTimestamp == null) {
                        // This is set once per gesture: an eventTime of 5000 and a downTime of
                        // 4800 give the wall time of 5000 minus 200, the moment of the down.
                        sessionReplay.replayState.downTimestamp = getEventTimestamp(motionEvent) - (motionEvent.eventTime - motionEvent.downTime)
                    }

                    if (motionEvent.pointerCount >= 1) {
                        val sdk = Build.VERSION.SDK_INT
                        // Each sample holds coordinates and milliseconds since the down; on API 29
                        // and up they come from B0_2 calls, otherwise from rawX and rawY.
                        movePoint = PositionSample(
                            (if (sdk >= 29) B0_2.a(motionEvent) else motionEvent.rawX).toInt(),
                            (if (sdk >= 29) B0_2.x(motionEvent) else motionEvent.rawY).toInt(),
                            motionEvent.eventTime - motionEvent.downTime
                        )
                    } else {
                        movePoint = null
                    }

                    if (movePoint != null) {
                        sessionReplay.replayState.touchMoves.add(movePoint)
                    }
                }
                else -> {
                    // do nothing
                }
            }
        }
        return next(motionEvent)
    }
}
