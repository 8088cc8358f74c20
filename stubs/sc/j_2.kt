// Stands in for kotlin.LazyKt (lazy with and without a thread-safety mode) under its R8 name; R8 merged foundation's BorderStroke(width dp, packed colour) into it as a.
package sc

object j_2 {
    @JvmStatic fun <T> e(mode: LazyThreadSafetyMode, initializer: () -> T): Lazy<T> = lazy(mode, initializer)

    @JvmStatic fun <T> f(initializer: () -> T): Lazy<T> = lazy(initializer)

    /** BorderStroke(width dp, packed colour) */
    @JvmStatic fun a(width: Float, color: Long): androidx.compose.foundation.BorderStroke =
        androidx.compose.foundation.BorderStroke(androidx.compose.ui.unit.Dp(width), lowered.Packed.color(color))
}
