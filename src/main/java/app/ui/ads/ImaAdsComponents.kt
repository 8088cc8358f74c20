package app.ui.ads

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

/** Pieces of the layouts drawn over and beside content. */
object ImaAdsComponents {
    /** A bar across [modifier]: [content] at its start, [overlay] at its end. */
    @Composable
    fun ContentBar(modifier: Modifier, content: @Composable () -> Unit, overlay: @Composable RowScope.() -> Unit) {
        Row(modifier, verticalAlignment = Alignment.CenterVertically) {
            content()
            Spacer(Modifier.weight(1f))
            overlay()
        }
    }
}
