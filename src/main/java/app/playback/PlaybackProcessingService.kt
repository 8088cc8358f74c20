package app.playback

import app.lifecycle.Disposable

/** Applies the store's playback requests to the media player. */
interface PlaybackProcessingService : Disposable
