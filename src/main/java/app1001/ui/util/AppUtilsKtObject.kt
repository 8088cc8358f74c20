package app1001.ui.util

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.fillMaxWidth
import app.media.MediaStatusUtils

/** The util composables as compiled code calls them, by the name of their file. */
object AppUtilsKt {
    /** The confirm ([first]) and cancel ([second]) actions side by side, across the width. */
    fun ActionButtons(first: () -> Any?, second: () -> Any?, composer: Composer, changed: Int) =
        MediaStatusUtils.ActionPair(Modifier.fillMaxWidth(), first, second, composer, changed)
}
