package common

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app1001.common.domain.model.Channel
import lowered.composeIn

/**
 * The channel list of the live page ([app.ui.date.ChannelList]): a tap hands the channel's index to
 * [onSelect], then runs [onSelected].
 */
fun ChannelList(
    selectedIndex: Int,
    items: List<Channel>,
    onSelected: () -> Unit,
    onSelect: (Int) -> Unit,
    composer: Composer,
    changed: Int,
) = composeIn(composer, changed) {
    app.ui.date.ChannelList(Modifier, items, selectedIndex) { index ->
        onSelect(index)
        onSelected()
    }
}
