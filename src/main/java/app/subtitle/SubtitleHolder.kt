package app.subtitle

import app.lifecycle.Disposable

/** Holds the subtitles that the app, not the stream, controls. */
interface SubtitleHolder : Disposable
