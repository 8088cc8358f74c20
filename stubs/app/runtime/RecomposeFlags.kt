// Compose runtime's updateChangedFlags (RecomposeScopeImplKt, as V.d_2.a0), under an invented name
package app.runtime

object RecomposeFlags {
    fun updateChangedFlags(flags: Int): Int = V.d_2.a0(flags)
}
