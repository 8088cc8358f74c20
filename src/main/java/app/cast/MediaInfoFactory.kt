package app.cast

import app1001.common.domain.model.Asset
import app1001.common.domain.model.LiveStatus
import app1001.common.domain.model.MediaAsset
import com.google.android.gms.cast.MediaInfo
import com.google.android.gms.cast.MediaMetadata
import org.json.JSONObject

/** Builds what a cast receiver loads: the stream [contentId] of [asset], its metadata and the app's payload. */
object MediaInfoFactory {
    fun buildMediaInfo(asset: Asset, contentId: String, metadata: MediaMetadata, payload: JSONObject): MediaInfo =
        MediaInfo.Builder(contentId)
            .setStreamType(if (asset.liveStatus == LiveStatus.LIVE_ACTIVE) MediaInfo.STREAM_TYPE_LIVE else MediaInfo.STREAM_TYPE_BUFFERED)
            .setMetadata(metadata)
            .setCustomData(payload)
            .setStreamDuration((asset as? MediaAsset)?.duration ?: -1L)
            .build()
}
