// Stands in for R8's "R.C_2" (material-ripple StateLayer): g hands it an interaction.
package R

import kotlinx.coroutines.CoroutineScope

class C_2(@JvmField val rippleAlpha: () -> h_2, @JvmField val bounded: Boolean) {
    @JvmField val interactions = mutableListOf<Any?>()

    fun g(interaction: Any?, scope: CoroutineScope) {
        interactions.add(interaction)
    }
}
