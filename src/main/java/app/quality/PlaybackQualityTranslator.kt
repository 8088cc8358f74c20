package app.quality

import app.lifecycle.Disposable

/** Turns the media player's formats into the playback qualities it reports. */
interface PlaybackQualityTranslator : Disposable
