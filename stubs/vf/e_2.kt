// Stands in for R8's "vf.e_2" (merged state lambdas); kind 6 flips the Boolean that its state holds.
package vf

import androidx.compose.runtime.MutableState

class e_2(@JvmField val state: MutableState<Any?>, @JvmField val kind: Int) : () -> Unit {
    override fun invoke() {
        state.value = !(state.value as Boolean)
    }
}
