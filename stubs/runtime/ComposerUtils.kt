// Stands in for Compose runtime's updateChangedFlags and Updater.set, under the names the app's code gives them.
package runtime



object ComposerUtils {
    /** The changed flags a restarted composable passes on (Compose's updateChangedFlags). */
    @JvmStatic
    fun changedFlags(flags: Int): Int = V.d_2.a0(flags)

    /** Updater.set: writes [value] to the current node through [setter] when inserting or when it differs from the remembered one. */
    @JvmStatic
    fun setNodeValue(composer: androidx.compose.runtime.Composer, value: Any?, setter: Function2<*, *, *>) = V.d_2.W(composer, value, setter)
}
