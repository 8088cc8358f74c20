package app.playback

import app.lifecycle.Disposable

/** Seeks each source to its configured start offset when it starts. */
interface StartOffsetService : Disposable
