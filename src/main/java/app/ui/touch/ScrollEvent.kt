package app.ui.touch

/** What a scrolled list reports. */
sealed interface ScrollEvent {
    data object Idle : ScrollEvent
}
