// Stands in for kotlin.LazyKt (lazy with and without a thread-safety mode) under its R8 name.
package sc

object j_2 {
    @JvmStatic fun <T> e(mode: LazyThreadSafetyMode, initializer: () -> T): Lazy<T> = lazy(mode, initializer)

    @JvmStatic fun <T> f(initializer: () -> T): Lazy<T> = lazy(initializer)
}
