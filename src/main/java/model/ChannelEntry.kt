package model

/** One entry of a channel's schedule list: its title, description and start time (epoch millis). */
data class ChannelEntry(
    val title: String = "",
    val description: String = "",
    val start: Long = 0L,
)
