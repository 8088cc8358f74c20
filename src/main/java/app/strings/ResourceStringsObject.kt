package app.strings

import androidx.annotation.StringRes
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

/** The string lookups of this package, as callers name them: `ResourceStrings.x(...)`. */
object ResourceStrings {
    @Composable
    fun getOverridableString(@StringRes id: Int): String = app.strings.getOverridableString(id)

    /** formatString as compiled code calls it: its arguments in an array, then the composer. */
    @Suppress("UNCHECKED_CAST")
    fun formatString(@StringRes id: Int, args: Array<Any?>, composer: Composer): String {
        val format: @Composable () -> String = { app.strings.formatString(id, *args.requireNoNulls()) }
        return (format as (Composer, Int) -> String).invoke(composer, 0)
    }

    /** load under the name other compiled screens give it. */
    fun string(@StringRes id: Int, composer: Composer, changed: Int): String = load(id, composer, changed)

    /** formatString under the name other compiled screens give it. */
    fun formatted(@StringRes id: Int, args: Array<Any?>, composer: Composer): String = formatString(id, args, composer)

    /** getOverridableString as compiled code calls it: the id, the composer and its changed flags. */
    @Suppress("UNCHECKED_CAST")
    fun load(@StringRes id: Int, composer: Composer, changed: Int): String {
        val load: @Composable () -> String = { getOverridableString(id) }
        return (load as (Composer, Int) -> String).invoke(composer, changed)
    }

    /** formatStringByName as compiled code calls it: the string's resource name, its arguments in an array, then the composer. */
    @Suppress("UNCHECKED_CAST")
    fun formatKey(key: String, args: Array<Any?>, composer: Composer): String {
        val format: @Composable () -> String = { app.strings.formatStringByName(key, *args.requireNoNulls()) }
        return (format as (Composer, Int) -> String).invoke(composer, 0)
    }
}
