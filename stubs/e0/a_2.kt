// Stands in for R8's "e0.a_2" (runtime-saveable SaveableHolder, internal to the library): a saver, b registry, c key, d value, e inputs, f the registered entry; a() registers it.
package e0

import androidx.compose.runtime.saveable.SaveableStateRegistry
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.SaverScope

open class a_2(
    @JvmField var a: Saver<*, *>?,
    @JvmField var b: SaveableStateRegistry?,
    @JvmField var c: String,
    @JvmField var d: Any?,
    @JvmField var e: Array<Any?>,
) : SaverScope {
    @JvmField var f: SaveableStateRegistry.Entry? = null

    /** Registers the value's provider in the registry under the key. */
    fun a() {
        val registry = b ?: return
        @Suppress("UNCHECKED_CAST")
        val saver = a as Saver<Any?, Any>?
        f = registry.registerProvider(c) { d?.let { value -> if (saver == null) value else with(saver) { save(value) } } }
    }

    override fun canBeSaved(value: Any): Boolean = b?.canBeSaved(value) ?: true
}

/** canBeSaved */
fun SaveableStateRegistry.d(value: Any): Boolean = canBeSaved(value)
