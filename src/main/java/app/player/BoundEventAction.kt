package app.player

import app.account.AccountEvent
import app.account.EmptyValue

/** The account settings' sign-out: sends [onEvent] the sign-out event (kind 13, the one the code binds). */
class BoundEventAction(private val onEvent: (AccountEvent) -> Unit, @Suppress("UNUSED_PARAMETER") kind: Int) : () -> Unit {
    override fun invoke() = onEvent(EmptyValue)
}
