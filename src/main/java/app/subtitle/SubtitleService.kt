package app.subtitle

import app.lifecycle.Disposable

/** The local player's subtitle tracks. */
interface SubtitleService : Disposable
