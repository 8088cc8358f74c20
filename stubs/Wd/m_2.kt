// Stands in for the player's playlist extensions under their R8 name (r: the playlist's sources); c is navigation-compose's NavBackStackEntry.LocalOwnersProvider.
package Wd

import androidx.navigation.compose.LocalOwnersProvider
import app.playback.MediaItem
import app.playlist.PlaylistConfig
import app.sources.playlistSources

object m_2 {
    @JvmStatic
    fun r(playlistConfig: PlaylistConfig): List<MediaItem> = playlistConfig.playlistSources()

    /**
     * Runs [content] with [entry] as the view-model store, lifecycle and saved-state owner. The
     * holder's stand-in keeps no registry, so the entry's saveable state is kept by a holder
     * remembered here.
     */
    @JvmStatic
    fun c(entry: androidx.navigation.NavBackStackEntry, holder: e0.f_2, content: (androidx.compose.runtime.Composer, Int) -> Any?, composer: androidx.compose.runtime.Composer, changed: Int) =
        lowered.composeIn(composer, changed) {
            val saveableStateHolder = androidx.compose.runtime.saveable.rememberSaveableStateHolder()
            entry.LocalOwnersProvider(saveableStateHolder) {
                content(androidx.compose.runtime.currentComposer, 0)
            }
        }
}
