package channels

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import callbacks.Callback2
import callbacks.ValueCallback2
import lowered.composeIn
import model.ChannelEntry
import theme.LocalAppColors

/** The channel list's entry composables. */
object CastStateReducer {
    /**
     * One entry of a stream list: its title and description, on the accent colour while it is
     * [isActive]. A tap hands the entry to [onSelected], then runs [onAction].
     */
    @Suppress("UNCHECKED_CAST")
    @JvmName("StreamListEntryContent")
    @Composable
    fun StreamListEntry(isActive: Boolean, items: List<Any?>, onSelected: ValueCallback2<*, *>, onAction: Callback2<*>, entry: ChannelEntry) {
        val colors = LocalAppColors.current
        Column(
            Modifier.fillMaxWidth()
                .background(if (isActive) colors.accent else Color.Transparent, RoundedCornerShape(16.dp))
                .clickable {
                    (onSelected as (Any?) -> Any?)(entry)
                    onAction()
                }
                .padding(12.dp)
        ) {
            Text(entry.title, color = colors.onBackground)
            if (entry.description.isNotEmpty()) Text(entry.description, color = colors.textSecondary)
        }
    }

    /** A schedule entry's start time ([ChannelEntry.start], epoch milliseconds) as the guide shows times. */
    @JvmStatic
    fun formatLabel(start: Long): String = app.ui.programs.timeFormatyyyyt.format(start)

    @JvmStatic
    fun StreamListEntry(isActive: Boolean, items: List<Any?>, onSelected: ValueCallback2<*, *>, onAction: Callback2<*>, entry: ChannelEntry, composer: Composer, changed: Int) =
        composeIn(composer, changed) { StreamListEntry(isActive, items, onSelected, onAction, entry) }
}
