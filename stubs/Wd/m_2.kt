// Stands in for the player's playlist extensions under their R8 name (r: the playlist's sources); c is navigation-compose's NavBackStackEntry.LocalOwnersProvider; e is compose-material's OutlinedButton in compiled form.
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

    /** OutlinedButton(onClick, modifier, shape, colors, content) with its flags; the slots [defaults] marks (interaction source, border, enabled) keep the library's values. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun e(
        changed: Int, defaults: Int, interactionSource: Any?, onClick: Function0<*>, colors: O.i0_2, composer: androidx.compose.runtime.Composer,
        modifier: androidx.compose.ui.Modifier?, shape: androidx.compose.ui.graphics.Shape?, content: Any, border: Any?, enabled: Boolean,
    ) = lowered.composeIn(composer, changed) {
        androidx.compose.material.OutlinedButton(
            onClick = { onClick.invoke() },
            modifier = modifier ?: androidx.compose.ui.Modifier,
            shape = shape ?: androidx.compose.material.MaterialTheme.shapes.small,
            colors = androidx.compose.material.ButtonDefaults.outlinedButtonColors(colors.a, colors.b, colors.d),
        ) { (content as Function3<androidx.compose.foundation.layout.RowScope, androidx.compose.runtime.Composer, Int, Unit>).invoke(this, androidx.compose.runtime.currentComposer, 0) }
    }
}
