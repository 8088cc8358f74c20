package app.cast

import app.lifecycle.Disposable

/** Controls the cast receiver's playback for the player; disposing ends it. */
interface CastController : Disposable
