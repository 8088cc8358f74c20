/*
 * Sends control events to the callback adapter by kind: 0 sends ControlClick, 1 sends a new
 * ControlToggle, and any other kind sends a ControlSelect followed by ControlClose.
 */
package app.player3

import app.callbacks.CallbackAdapter
import events.ControlClick
import events.ControlClose
import events.ControlSelect
import events.ControlToggle

class CommitTextCommand(private val eventSink: CallbackAdapter, private val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> eventSink.invoke(ControlClick)
            1 -> eventSink.invoke(ControlToggle())
            else -> {
                eventSink.invoke(ControlSelect())
                eventSink.invoke(ControlClose)
            }
        }
    }
}
