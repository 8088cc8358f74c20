package app.subtitle

import app.lifecycle.Disposable

/** Handles subtitles where the player has them. */
interface OptionalSubtitleHandler : Disposable
