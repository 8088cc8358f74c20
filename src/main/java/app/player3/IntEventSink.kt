/*
 * Converts a Number to Int, so 2.7 becomes 2. It then sends a ProgressUpdate with that value as
 * percentComplete for kind 0, as startPosition for kind 1, and as duration for any other kind.
 */
package app.player3

import app.callbacks.CallbackAdapter
import events.ProgressUpdate

class IntEventSink(private val eventSink: CallbackAdapter, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        val n = (value as Number).toInt()
        when (kind) {
            0 -> eventSink.invoke(ProgressUpdate(percentComplete = n))
            1 -> eventSink.invoke(ProgressUpdate(startPosition = n))
            else -> eventSink.invoke(ProgressUpdate(duration = n))
        }
    }
}
