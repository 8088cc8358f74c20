package app.source

/** A source of the player: one media item with its config, tracks and state. */
typealias Source = app.playback.PlayerSource
