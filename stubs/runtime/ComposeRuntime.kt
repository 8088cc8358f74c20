// Stands in for Compose runtime's updateChangedFlags (RecomposeScopeImplKt) under the invented name "runtime.ComposeRuntime".
package runtime

object ComposeRuntime {
    fun updateChangedFlags(flags: Int): Int = V.d_2.a0(flags)
}
