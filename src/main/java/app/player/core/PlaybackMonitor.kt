package app.player.core

/** Watches what plays for the track controller. */
interface PlaybackMonitor
