// Stands in for Compose runtime's updateChangedFlags, Updater.set and LaunchedEffect, under the names the app's code gives them.
package runtime

object ComposeOps {
    /** The changed flags a restarted composable passes on (Compose's updateChangedFlags). */
    @JvmStatic
    fun updateChangedFlags(flags: Int): Int = V.d_2.a0(flags)

    /** Updater.set: writes [value] to the current node through [setter] when inserting or when it differs from the remembered one. */
    @JvmStatic
    fun applySetter(composer: androidx.compose.runtime.Composer, value: Any?, setter: Function2<*, *, *>) = V.d_2.W(composer, value, setter)

    /** LaunchedEffect(key, block); block is a suspend lambda (a Function2 of scope and continuation). */
    @JvmStatic
    fun launchedEffect(composer: androidx.compose.runtime.Composer, key: Any?, block: Any) = V.d_2.f(composer, key, block)
}
