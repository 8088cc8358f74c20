// Stands in for R8's "e0.a_2" (runtime-saveable's registry-backed SaverScope): b is the registry, whose d(value) is canBeSaved.
package e0

import androidx.compose.runtime.saveable.SaveableStateRegistry
import androidx.compose.runtime.saveable.SaverScope

open class a_2(@JvmField val b: Registry?) : SaverScope {
    override fun canBeSaved(value: Any): Boolean = b?.d(value) ?: true

    class Registry(private val registry: SaveableStateRegistry) {
        fun d(value: Any): Boolean = registry.canBeSaved(value)
    }
}
