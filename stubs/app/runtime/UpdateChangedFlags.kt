// Compose runtime's updateChangedFlags (RecomposeScopeImplKt, as V.d_2.a0), under the invented top-level name "app.runtime.updateChangedFlags".
package app.runtime

fun updateChangedFlags(flags: Int): Int = V.d_2.a0(flags)
