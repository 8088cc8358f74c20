/*
 * A flow collector that calls onAction when an emitted value equals the start or idle marker
 * chosen by kind, and on every emission for kinds 1 and 2.
 */
package app.splash

import app.action.ActionState
import app.ui.touch.ScrollEvent
import app.otp.OtpState
import app.support2.SupportState
import kotlinx.coroutines.flow.FlowCollector

internal class SplashEventCollector(
    private val onAction: () -> Unit,
    private val kind: Int,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> if (value == SplashAction.Start) onAction()
            1 -> {
                // The cast only checks the type, so a non-Boolean throws ClassCastException, while
                // both true and false call onAction.
                value as Boolean
                onAction()
            }
            2 -> {
                value as Boolean
                onAction()
            }
            3 -> if (value == ActionState.Idle) onAction()
            4 -> if (value == OtpState.Idle) onAction()
            5 -> if (value == SupportState.Idle) onAction()
            else -> if (value == ScrollEvent.Idle) onAction()
        }
    }
}
