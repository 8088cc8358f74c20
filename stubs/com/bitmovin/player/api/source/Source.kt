// Stands in for the Bitmovin player API source (com.bitmovin.player.api.source.Source): an id, the config it was made from, and the stream it reads from the config's URL (duration, tracks, captions), or from the offline engine's copy in the folder it names.
package com.bitmovin.player.api.source

import app.quality.VideoQuality
import com.bitmovin.player.api.media.audio.AudioTrack
import com.bitmovin.player.api.media.subtitle.Cue
import com.bitmovin.player.api.media.subtitle.SubtitleTrack
import com.bitmovin.player.api.offline.OfflineContentManager
import java.io.File
import java.net.HttpURLConnection
import java.net.URL
import java.util.UUID
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.doubleOrNull
import kotlinx.serialization.json.intOrNull
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

interface Source {
    val id: String
    val config: SourceConfig
    val isLive: Boolean get() = false
    val duration: Double get() = 0.0
    val availableVideoQualities: List<VideoQuality> get() = emptyList()
    val availableAudioTracks: List<AudioTrack> get() = emptyList()
    val availableSubtitleTracks: List<SubtitleTrack> get() = config.subtitleTracks
    val selectedAudioTrack: AudioTrack? get() = null
    val selectedSubtitleTrack: SubtitleTrack? get() = null
    val selectedVideoQuality: VideoQuality? get() = null
    fun setAudioTrack(trackId: String) {}
    fun setSubtitleTrack(trackId: String?) {}
    fun setVideoQuality(qualityId: String) {}

    companion object {
        @JvmStatic
        fun create(sourceConfig: SourceConfig): Source = ConfigSource(sourceConfig)
    }
}

/**
 * A source made from its config: once opened, it knows what the stream at the config's URL lists
 * (a JSON description: duration in seconds, live, audio, subtitles with their captions, video
 * qualities), and which tracks are selected.
 */
internal class ConfigSource(override val config: SourceConfig) : Source {
    override val id: String = UUID.randomUUID().toString()
    override var isLive = false
    override var duration = 0.0
    override var availableVideoQualities: List<VideoQuality> = emptyList()
    override var availableAudioTracks: List<AudioTrack> = emptyList()
    override var availableSubtitleTracks: List<SubtitleTrack> = config.subtitleTracks
    override var selectedAudioTrack: AudioTrack? = null
    override var selectedSubtitleTrack: SubtitleTrack? = null
    override var selectedVideoQuality: VideoQuality? = null

    /** The captions of each subtitle track, by track id. */
    var cuesByTrackId: Map<String, List<Cue>> = emptyMap()

    /** Reads the stream's description from the config's URL (http, file or a local path; a folder: the offline engine's copy in it); throws when it can't. */
    fun open() {
        val url = config.url
        val text = when {
            url.startsWith("http://") || url.startsWith("https://") -> {
                val connection = URL(url).openConnection() as HttpURLConnection
                try {
                    check(connection.responseCode == 200) { "HTTP ${connection.responseCode} for $url" }
                    connection.inputStream.use { it.readBytes().decodeToString() }
                } finally {
                    connection.disconnect()
                }
            }
            url.startsWith("file:") -> File(URL(url).toURI()).readText()
            url.startsWith("/") -> File(url).let { if (it.isDirectory) File(it, OfflineContentManager.STREAM_FILE) else it }.readText()
            else -> error("no stream at '$url'")
        }
        val stream = Json.parseToJsonElement(text).jsonObject
        duration = stream.number("duration")
        isLive = stream["live"]?.jsonPrimitive?.booleanOrNull == true
        availableAudioTracks = stream.list("audio").map {
            AudioTrack(null, it.text("label"), it.text("id")!!, it["default"]?.jsonPrimitive?.booleanOrNull == true, it.text("language"), emptyList())
        }
        val subtitles = stream.list("subtitles")
        availableSubtitleTracks = config.subtitleTracks + subtitles.map {
            SubtitleTrack(null, "text/vtt", it.text("label"), it.text("id")!!, false, it.text("language"))
        }
        cuesByTrackId = subtitles.associate { track ->
            track.text("id")!! to track.list("cues").map { Cue(it.number("start"), it.number("end"), it.text("text")) }
        }
        availableVideoQualities = stream.list("qualities").map {
            val bitrate = it.number("bitrate").toInt()
            VideoQuality(it.text("id")!!, it.text("label"), bitrate, bitrate, bitrate, null, 25f, it.number("width").toInt(), it.number("height").toInt())
        }
        selectedAudioTrack = availableAudioTracks.firstOrNull { it.isDefault } ?: availableAudioTracks.firstOrNull()
        selectedVideoQuality = availableVideoQualities.maxByOrNull { it.height }
    }

    override fun setAudioTrack(trackId: String) {
        availableAudioTracks.firstOrNull { it.id == trackId }?.let { selectedAudioTrack = it }
    }

    override fun setSubtitleTrack(trackId: String?) {
        selectedSubtitleTrack = availableSubtitleTracks.firstOrNull { it.id == trackId }
    }

    override fun setVideoQuality(qualityId: String) {
        availableVideoQualities.firstOrNull { it.id == qualityId }?.let { selectedVideoQuality = it }
    }

    private fun JsonObject.number(name: String): Double = this[name]?.jsonPrimitive?.doubleOrNull ?: 0.0
    private fun JsonObject.text(name: String): String? = this[name]?.jsonPrimitive?.contentOrNull
    private fun JsonObject.list(name: String): List<JsonObject> = this[name]?.jsonArray?.map { it.jsonObject }.orEmpty()
}
