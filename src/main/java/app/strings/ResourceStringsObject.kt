package app.strings

import androidx.annotation.StringRes
import androidx.compose.runtime.Composable

/** The string lookups of this package, as callers name them: `ResourceStrings.x(...)`. */
object ResourceStrings {
    @Composable
    fun getOverridableString(@StringRes id: Int): String = app.strings.getOverridableString(id)
}
