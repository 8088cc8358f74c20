package app.player.model

/** The main screen's hold on playback; the main screen is handed it and calls none of its members. */
class PlaybackController
