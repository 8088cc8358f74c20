// Stands in for R8's "h0.l" (Compose ui ComposedModifier, package-private in the library): an element whose factory c is materialized per composition.
package h0

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

open class l(@JvmField val c: Function3<Modifier, Composer, Int, Modifier>) : Modifier.Element
