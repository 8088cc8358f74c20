// Stands in for R8's "Wd.m_2" member c taking the library's own SaveableStateHolder (navigation-compose's NavBackStackEntry.LocalOwnersProvider in compiled form).
package Wd

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.saveable.SaveableStateHolder
import androidx.navigation.NavBackStackEntry
import androidx.navigation.compose.LocalOwnersProvider
import lowered.composeIn

/** entry.LocalOwnersProvider(holder, content) with its flags. */
@Suppress("UNCHECKED_CAST")
fun m_2.c(entry: NavBackStackEntry, holder: SaveableStateHolder, content: ComposableLambda, composer: Composer, changed: Int) = composeIn(composer, changed) {
    entry.LocalOwnersProvider(holder, content as @Composable () -> Unit)
}
