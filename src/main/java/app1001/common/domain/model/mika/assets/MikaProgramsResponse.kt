package app1001.common.domain.model.mika.assets

import app1001.common.domain.model.Program
import kotlinx.serialization.Serializable

/** The Mika CMS's answer for a channel's programmes between two times: the programmes found, in time order. */
@Serializable
data class MikaProgramsResponse(val data: List<MikaProgramItem> = emptyList())

/** One programme of a channel's guide: its times are epoch milliseconds, [media] the stream it airs on. */
@Serializable
data class MikaProgramItem(
    val contentId: String = "",
    val mediaId: String = "",
    val name: String = "",
    val description: String = "",
    val channelId: String = "",
    val channelName: String = "",
    val media: String = "",
    val startTime: Long = 0,
    val endTime: Long = 0,
) {
    fun toProgram(): Program = Program(
        id = contentId, title = name, description = description, media = media, duration = endTime - startTime,
        channelId = channelId, mediaId = mediaId, startTime = startTime, endTime = endTime, channelName = channelName,
    )
}
