package channels

import app1001.common.domain.model.Channel

/** The channel list of the live page: its channels and the one selected. */
data class ChannelListState(val items: List<Channel> = emptyList(), val selectedIndex: Int = 0)
