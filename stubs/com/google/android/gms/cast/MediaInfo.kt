// Stands in for Google Cast's MediaInfo: the content id, stream type, metadata and tracks of a media item.
package com.google.android.gms.cast

import org.json.JSONObject

class MediaInfo private constructor(
    val contentId: String,
    val streamType: Int,
    val contentType: String?,
    val metadata: MediaMetadata?,
    val mediaTracks: List<MediaTrack>?,
    val customData: JSONObject?,
    val streamDuration: Long,
) {
    class Builder(private val contentId: String) {
        private var streamType = STREAM_TYPE_BUFFERED
        private var contentType: String? = null
        private var metadata: MediaMetadata? = null
        private var mediaTracks: List<MediaTrack>? = null
        private var customData: JSONObject? = null
        private var streamDuration = -1L

        fun setStreamType(type: Int) = apply { streamType = type }
        fun setContentType(type: String?) = apply { contentType = type }
        fun setMetadata(value: MediaMetadata?) = apply { metadata = value }
        fun setMediaTracks(value: List<MediaTrack>?) = apply { mediaTracks = value }
        fun setCustomData(value: JSONObject?) = apply { customData = value }
        fun setStreamDuration(value: Long) = apply { streamDuration = value }
        fun build() = MediaInfo(contentId, streamType, contentType, metadata, mediaTracks, customData, streamDuration)
    }

    companion object {
        const val STREAM_TYPE_NONE = 0
        const val STREAM_TYPE_BUFFERED = 1
        const val STREAM_TYPE_LIVE = 2
    }
}
