/*
 * Per-source action carrying a PlaybackState that StateStoreImpl writes into that source's
 * playbackState.
 */
package app.store

import app.player.core.PlaybackState

data class SetWindowInformation(
    override val sourceId: String,
    val windowInformation: PlaybackState
) : SourceAction()
