package app.player.core

/**
 * Provides the playback time to the services that follow it.
 */
interface PlaybackTimeProvider
