package app.splash

/** What the splash's intro player reports: the user clicked it. */
sealed interface PlayerEvent {
    data object Click : PlayerEvent
}
