package app.episodes.ui

/**
 * Callback that does nothing.
 */
val NoOpCallback: () -> Unit = {}
