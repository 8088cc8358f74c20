// Stands in for Google Cast's RemoteMediaClient: controls and watches the media on a receiver.
package com.google.android.gms.cast.framework.media

import com.google.android.gms.cast.MediaError
import com.google.android.gms.cast.MediaInfo
import com.google.android.gms.cast.MediaQueueItem
import com.google.android.gms.cast.MediaStatus
import com.google.android.gms.common.api.PendingResult
import com.google.android.gms.common.api.Result
import com.google.android.gms.common.api.Status
import org.json.JSONObject

class RemoteMediaClient {
    private val callbacks = ArrayList<Callback>()
    private val progressListeners = HashMap<ProgressListener, Long>()

    var mediaStatus: MediaStatus? = null
    val mediaInfo: MediaInfo? get() = mediaStatus?.mediaInfo
    val isLiveStream: Boolean get() = mediaInfo?.streamType == MediaInfo.STREAM_TYPE_LIVE
    val isPlayingAd: Boolean get() = mediaStatus?.isPlayingAd == true
    val mediaQueue = MediaQueue()

    fun registerCallback(callback: Callback) {
        callbacks.add(callback)
    }

    fun unregisterCallback(callback: Callback) {
        callbacks.remove(callback)
    }

    /**
     * The listener is kept but never called here, whereas Cast reports progress every periodMs
     * while media plays.
     */
    fun addProgressListener(listener: ProgressListener, periodMs: Long): Boolean {
        progressListeners[listener] = periodMs
        return true
    }

    fun removeProgressListener(listener: ProgressListener) {
        progressListeners.remove(listener)
    }

    /** Asks the receiver to load the media; the receiver's answer comes as the result. */
    fun load(info: MediaInfo, autoplay: Boolean, playPosition: Long): PendingResult<MediaChannelResult> {
        // The status is set locally, callbacks run at once and the result is an immediate success
        // with status code 0, whereas Cast sends the request to the receiver and answers later.
        mediaStatus = MediaStatus(
            if (autoplay) MediaStatus.PLAYER_STATE_PLAYING else MediaStatus.PLAYER_STATE_PAUSED,
            mediaInfo = info,
            streamPosition = playPosition,
        )
        callbacks.toList().forEach { it.onStatusUpdated() }
        return PendingResult(object : MediaChannelResult {
            override val status = Status(0)
            override val mediaError: MediaError? = null
        })
    }

    /** Loads [items] as the receiver's queue and plays the one at [startIndex] from [playPosition] ms. */
    fun queueLoad(items: Array<MediaQueueItem>, startIndex: Int, repeatMode: Int, playPosition: Long, customData: JSONObject?): PendingResult<MediaChannelResult> {
        mediaQueue.replace(items.toList())
        return load(items[startIndex].media ?: return load(MediaInfo.Builder("").build(), false, 0L), items[startIndex].autoplay, playPosition.coerceAtLeast(0L))
    }

    /** Adds [item] at the end of the receiver's queue. */
    fun queueAppendItem(item: MediaQueueItem, customData: JSONObject?) {
        mediaQueue.replace(mediaQueue.items() + item)
        callbacks.toList().forEach { it.onQueueStatusUpdated() }
    }

    var playbackRate: Double = 1.0
        private set

    /**
     * The rate is only stored, with no request sent, whereas Cast's setPlaybackRate sends one to
     * the receiver and returns a PendingResult.
     */
    fun setPlaybackRate(rate: Double) {
        playbackRate = rate
    }

    fun play() = setStatus(MediaStatus.PLAYER_STATE_PLAYING)

    fun pause() = setStatus(MediaStatus.PLAYER_STATE_PAUSED)

    fun stop() = setStatus(MediaStatus.PLAYER_STATE_IDLE)

    private fun setStatus(state: Int) {
        val status = mediaStatus ?: return
        mediaStatus = MediaStatus(state, status.idleReason, status.mediaInfo, status.currentItemId, status.streamPosition, status.activeTrackIds, status.isPlayingAd)
        callbacks.toList().forEach { it.onStatusUpdated() }
    }

    open class Callback {
        open fun onStatusUpdated() {}
        open fun onMetadataUpdated() {}
        open fun onQueueStatusUpdated() {}
        open fun onPreloadStatusUpdated() {}
        open fun onSendingRemoteMediaRequest() {}
        open fun onAdBreakStatusUpdated() {}
        open fun onMediaError(error: MediaError) {}
    }

    fun interface ProgressListener {
        fun onProgressUpdated(progressMs: Long, durationMs: Long)
    }

    interface MediaChannelResult : Result {
        val mediaError: MediaError?
    }
}
