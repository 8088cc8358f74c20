package app.cast2

import com.bitmovin.player.api.casting.RemoteControlConfig
import com.bitmovin.player.api.source.SourceConfig
import com.bitmovin.player.api.source.SourceType
import com.google.android.gms.cast.MediaInfo
import com.google.android.gms.cast.MediaMetadata
import org.json.JSONObject

/** Creates what the cast receiver is handed for a source: its media description. */
class DependencyCreator {

    /** The source's URL is the content id; the remote-control settings go along as custom data. */
    fun createMediaInfo(source: SourceConfig, remoteControlConfig: RemoteControlConfig): MediaInfo =
        MediaInfo.Builder(source.url)
            .setContentType(
                when (source.type) {
                    SourceType.Hls -> "application/x-mpegURL"
                    SourceType.Dash -> "application/dash+xml"
                    else -> null
                }
            )
            .setMetadata(MediaMetadata().apply { source.title?.let { putString(MediaMetadata.KEY_TITLE, it) } })
            .setCustomData(JSONObject(remoteControlConfig.customReceiverConfig))
            .build()
}
