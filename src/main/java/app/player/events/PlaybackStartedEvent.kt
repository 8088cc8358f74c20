package app.player.events

/** A live source can now be shifted in time: playback has left the live edge far enough. */
class PlaybackStartedEvent
