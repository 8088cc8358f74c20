package app.episodes.ui

import analytics.TrackingEvent

/**
 * Discards its argument; usable wherever a String callback is required.
 */
val ignoreString: (String) -> Unit = { }

// Builders applied to the event inside track { } calls.
val seasonChange: TrackingEvent.() -> Unit = {
    name = "season.change"
}

val favoritesClick: TrackingEvent.() -> Unit = {
    name = "favorites.click"
}
