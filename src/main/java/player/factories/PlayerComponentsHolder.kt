package player.factories

import app.lifecycle.Disposable

/** Tracks which period of the timeline plays now. */
interface PlayerComponentsHolder : Disposable
