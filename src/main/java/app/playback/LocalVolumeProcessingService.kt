package app.playback

import app.lifecycle.Disposable

/** Applies the player's local volume to the media player; disposing stops it. */
interface LocalVolumeProcessingService : Disposable
