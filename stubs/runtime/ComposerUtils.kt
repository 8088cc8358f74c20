// Stands in for Compose runtime's updateChangedFlags, under the name the app's code gives it.
package runtime



object ComposerUtils {
    /** The changed flags a restarted composable passes on (Compose's updateChangedFlags). */
    @JvmStatic
    fun changedFlags(flags: Int): Int = V.d_2.a0(flags)
}
