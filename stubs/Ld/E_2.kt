// Stands in for R8's "Ld.E_2" (the snackbar host's on-animation-finished lambda, compose-material): once its key is no longer the one shown, its item leaves the state and the host redraws.
package Ld

class E_2(@JvmField val key: Any?, @JvmField val state: O.d1_2) : () -> Unit {
    override fun invoke() {
        if (key != state.a) {
            state.b.removeAll { it.first == key }
            state.c?.invalidate()
        }
    }
}
