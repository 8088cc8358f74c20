// Stands in for the R8-renamed androidx.datastore.preferences.core.PreferencesKt (edit) and, as v, navigation-compose's NavGraphBuilder.composable; E is compose-material's MaterialTheme.colors (g its onSurface, k its primary, packed).
package Aa

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.currentComposer
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavDeepLink
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable

object m_2 {
    suspend fun z(store: DataStore<Preferences>, transform: suspend (MutablePreferences) -> Unit): Preferences =
        store.edit(transform)

    /**
     * composable(route, arguments, deepLinks, content) with the defaults the mask names (bit 1
     * arguments, bit 2 deep links); content is the lowered @Composable (NavBackStackEntry) -> Unit,
     * run in the destination as the library's own overload for such content does (Kotlin hides it).
     */
    fun v(
        builder: NavGraphBuilder,
        route: String,
        arguments: List<NamedNavArgument>?,
        deepLinks: List<NavDeepLink>?,
        content: ComposableLambda,
        mask: Int,
    ) {
        builder.composable(route, arguments ?: emptyList(), deepLinks ?: emptyList()) { entry -> content.invoke(entry, currentComposer, 0) }
    }

    /** MaterialTheme.colors, read in [composer]. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun E(composer: androidx.compose.runtime.Composer): MaterialColors {
        val read: @androidx.compose.runtime.Composable () -> androidx.compose.material.Colors = { androidx.compose.material.MaterialTheme.colors }
        return MaterialColors((read as (androidx.compose.runtime.Composer, Int) -> androidx.compose.material.Colors).invoke(composer, 0))
    }

    /** The material colours as compiled code reads them: g onSurface, k primary (packed). */
    class MaterialColors(private val colors: androidx.compose.material.Colors) {
        fun g(): Long = lowered.Packed.value(colors.onSurface)
        fun k(): Long = lowered.Packed.value(colors.primary)
    }
}
