package se

import androidx.compose.runtime.MutableState

/**
 * Merged no-argument lambdas: [kind] 5 confirms a dialog (runs the confirm action [a], then closes
 * the dialog whose state is [b]); 7 saves the chosen language (the language view model [a] saves
 * the code that the state [b] holds, then restarts the app).
 */
class A_2(@JvmField val kind: Int, @JvmField val a: Any?, @JvmField val b: Any?) : () -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? {
        when (kind) {
            5 -> {
                (a as () -> Any?).invoke()
                (b as MutableState<Any?>).value = false
            }
            else -> (a as m9.g_2).b((b as MutableState<Any?>).value as String)
        }
        return Unit
    }
}
