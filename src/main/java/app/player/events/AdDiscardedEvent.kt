package app.player.events

import app.player.warnings.AdWarningCode

/** The player dropped the current ad, for the reason [code] and [message] tell. */
data class AdDiscardedEvent(val code: AdWarningCode, val message: String)
