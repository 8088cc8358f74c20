package app.ads

import app.lifecycle.Disposable

/** The player's ad service; disposing it ends the ads of the player. */
interface AdService : Disposable
