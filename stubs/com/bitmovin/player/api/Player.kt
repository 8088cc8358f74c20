// Stands in for the Bitmovin player API player (com.bitmovin.player.api.Player): loads a source and plays it; nothing decodes here, so time moves only by seeks.
package com.bitmovin.player.api

import android.content.Context
import com.bitmovin.player.api.advertising.AdItem
import com.bitmovin.player.api.event.Event
import com.bitmovin.player.api.event.PlayerEvent
import com.bitmovin.player.api.event.SourceEvent
import com.bitmovin.player.api.source.Source
import kotlin.reflect.KClass

interface Player {
    val config: PlayerConfig
    val source: Source?
    val isPlaying: Boolean
    val isLive: Boolean
    val currentTime: Double
    val duration: Double
    val maxTimeShift: Double
    /** The playback speed, 1 being normal speed. */
    var playbackSpeed: Float
    val scheduledAds: List<AdItem>

    fun load(source: Source)
    fun play()
    fun pause()
    fun seek(time: Double)
    fun timeShift(offset: Double)
    fun scheduleAd(adItem: AdItem)
    fun <E : Event> on(eventClass: KClass<E>, action: (E) -> Unit)
    fun <E : Event> off(action: (E) -> Unit)
    fun destroy()

    companion object {
        @JvmStatic
        @JvmOverloads
        fun create(context: Context, playerConfig: PlayerConfig = PlayerConfig()): Player = LocalPlayer(playerConfig)
    }
}

/** The player of this stand-in: keeps the loaded source, the play state and the position, and tells its listeners. */
private class LocalPlayer(override val config: PlayerConfig) : Player {
    private val listeners = ArrayList<Pair<KClass<*>, (Nothing) -> Unit>>()
    override var source: Source? = null
    override var isPlaying = false
    override var playbackSpeed = 1f
    override val isLive: Boolean get() = source?.isLive == true
    override var currentTime = 0.0
    override val duration: Double get() = source?.duration ?: 0.0
    override val maxTimeShift: Double get() = if (isLive) -(source?.duration ?: 0.0) else 0.0
    override val scheduledAds = ArrayList<AdItem>()

    override fun load(source: Source) {
        this.source = source
        isPlaying = false
        currentTime = 0.0
        emit(SourceEvent.Load(source))
        emit(SourceEvent.Loaded(source))
    }

    override fun play() {
        if (source == null || isPlaying) return
        isPlaying = true
        emit(PlayerEvent.Play(currentTime))
        emit(PlayerEvent.Playing(currentTime))
    }

    override fun pause() {
        if (!isPlaying) return
        isPlaying = false
        emit(PlayerEvent.Paused(currentTime))
    }

    override fun seek(time: Double) {
        if (source == null || isLive) return
        currentTime = time.coerceIn(0.0, duration)
        emit(PlayerEvent.Seeked())
        emit(PlayerEvent.TimeChanged(currentTime))
        if (duration > 0 && currentTime >= duration) {
            isPlaying = false
            emit(PlayerEvent.PlaybackFinished())
        }
    }

    override fun timeShift(offset: Double) {
        if (!isLive) return
        currentTime = offset.coerceIn(maxTimeShift, 0.0)
        emit(PlayerEvent.TimeShifted())
        emit(PlayerEvent.TimeChanged(currentTime))
    }

    override fun scheduleAd(adItem: AdItem) {
        scheduledAds.add(adItem)
    }

    override fun <E : Event> on(eventClass: KClass<E>, action: (E) -> Unit) {
        listeners.add(eventClass to action)
    }

    override fun <E : Event> off(action: (E) -> Unit) {
        listeners.removeAll { it.second == action }
    }

    override fun destroy() {
        pause()
        source = null
        emit(PlayerEvent.Destroy())
        listeners.clear()
    }

    @Suppress("UNCHECKED_CAST")
    private fun emit(event: Event) {
        listeners.filter { it.first.isInstance(event) }.forEach { (it.second as (Event) -> Unit)(event) }
    }
}
