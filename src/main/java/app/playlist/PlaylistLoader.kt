package app.playlist

import app.playback.ActiveSourceResolver
import app.storage.PlaylistStorage
import license.LicenseStore
import subscription2.EventEmitter

/** Loads the player's playlist from [storage], under the player's license. */
internal class PlaylistLoader(
    val eventEmitter: EventEmitter,
    val sourceResolver: ActiveSourceResolver,
    val storage: PlaylistStorage,
    val licenseStore: LicenseStore,
    val groupWatcher: PlaylistGroupWatcher,
)
