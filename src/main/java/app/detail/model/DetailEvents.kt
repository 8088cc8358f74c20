package app.detail.model

/** What the user asks of a detail screen through its two buttons. */
sealed interface DetailEvent

/** The screen's main button was pressed. */
data object PrimaryActionEvent : DetailEvent

/** The screen's second button was pressed. */
data object SecondaryActionEvent : DetailEvent
