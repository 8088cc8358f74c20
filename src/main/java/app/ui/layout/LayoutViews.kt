package app.ui.layout

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import lowered.composeIn

/** The layout views as compiled code calls them. */
object LayoutViews {
    /** [content] in a column over [modifier]; [scope] is the caller's and is not used. */
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    fun ContentColumn(scope: Any?, modifier: Modifier, content: Function3<*, *, *, *>, composer: Composer, changed: Int) =
        composeIn(composer, changed) {
            Column(modifier) {
                (content as Function3<ColumnScope, Composer, Int, Any?>).invoke(this, currentComposer, 0)
            }
        }
}
