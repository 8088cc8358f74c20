// Stands in for R8's "N0.j_2" (Compose ui SemanticsConfiguration): b sets a property.
package N0

import androidx.compose.ui.semantics.SemanticsConfiguration
import androidx.compose.ui.semantics.SemanticsPropertyKey

fun <T> SemanticsConfiguration.b(key: SemanticsPropertyKey<T>, value: T) = set(key, value)
