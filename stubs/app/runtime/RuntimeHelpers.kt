// Compose runtime's updateChangedFlags (RecomposeScopeImplKt, as V.d_2.a0), under the invented name "app.runtime.RuntimeHelpers.updateFlags".
package app.runtime

object RuntimeHelpers {
    fun updateFlags(flags: Int): Int = V.d_2.a0(flags)
}
