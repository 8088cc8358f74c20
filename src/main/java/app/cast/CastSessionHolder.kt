package app.cast

import app.lifecycle.Disposable

/** Holds the player's cast session while it lasts. */
interface CastSessionHolder : Disposable
