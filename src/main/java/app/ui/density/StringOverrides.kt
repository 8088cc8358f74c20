package app.ui.density

import androidx.annotation.StringRes
import androidx.compose.runtime.Composer
import app.strings.ResourceStrings

/** The overridable strings as the consent screens' compiled code reads them: the composer first. */
object StringOverrides {
    fun getOverridableString(composer: Composer, @StringRes id: Int): String = ResourceStrings.load(id, composer, 0)
}
