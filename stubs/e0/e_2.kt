// Stands in for R8's "e0.e_2" (runtime-saveable's SaveableStateHolder registry holder, private to the library): a its key, b whether its state is saved, c its registry.
package e0

import androidx.compose.runtime.saveable.SaveableStateRegistry

class e_2(@JvmField val a: Any, @JvmField var b: Boolean, @JvmField val c: Registry) {
    /** The holder's registry; b() is its performSave. */
    class Registry(private val registry: SaveableStateRegistry) {
        fun b(): Map<String, List<Any?>> = registry.performSave()
    }
}
