package app.detail.model

/** What the user asks of a detail screen through its two buttons. */
sealed interface DetailEvent

/** The screen's main button was pressed. */
data object PrimaryActionEvent : DetailEvent

/** The screen's second button was pressed. */
data object SecondaryActionEvent : DetailEvent

/** The screen was shown (its start effect ran). */
data object DetailStarted : DetailEvent

/** The screen was left through its close action. */
data object DetailClosed : DetailEvent

/** The entered code is to be shown ([visible]) or hidden. */
data class VisibilityChanged(val visible: Boolean) : DetailEvent

/** A new code is asked for [key], the number or address the code goes to. */
data class ResendRequested(val key: String) : DetailEvent

/** [code] was entered for [key]. */
data class CodeEntered(val key: String, val code: String) : DetailEvent
