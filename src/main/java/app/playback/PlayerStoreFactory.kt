package app.playback

import app.lifecycle.Disposable

/** Turns the media player's playback state into the store's. */
interface PlayerStoreFactory : Disposable
