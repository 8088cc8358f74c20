// Stands in for the Bitmovin player API player (com.bitmovin.player.api.Player): loads a source and plays it as a plain clock; nothing decodes or renders here.
package com.bitmovin.player.api

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import ads.AdBreakConfig
import com.bitmovin.player.api.advertising.AdItem
import com.bitmovin.player.api.advertising.VastAdBreak
import com.bitmovin.player.api.event.Event
import com.bitmovin.player.api.event.PlayerEvent
import com.bitmovin.player.api.event.SourceEvent
import com.bitmovin.player.api.deficiency.SourceErrorCode
import com.bitmovin.player.api.media.subtitle.Cue
import com.bitmovin.player.api.source.ConfigSource
import com.bitmovin.player.api.source.Source
import kotlin.reflect.KClass
import schedule.resolveScheduledTime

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

/**
 * The player of this stand-in, a plain clock: it keeps the loaded source (read from the stream's
 * URL), the play state and the position, which moves on the main looper while it plays; it
 * shows the selected subtitle track's captions as their times come, plays the scheduled ads when
 * their time comes (the content waits while the ads' durations pass, its time events telling the
 * playing ad's time), and tells its listeners.
 * Nothing is decoded or drawn.
 */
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

    private var adBreakCount = 0

    private val clock by lazy { Handler(Looper.getMainLooper()) }
    private var lastTick = 0L
    private var shownCue: Cue? = null

    /** The ad break playing now, which of its ads plays, and how long (seconds) that ad has played. */
    private var adBreak: VastAdBreak? = null
    private var adIndex = 0
    private var adTime = 0.0
    private val tick = object : Runnable {
        override fun run() {
            advance()
            if (isPlaying) clock.postDelayed(this, TICK_MS)
        }
    }

    override fun load(source: Source) {
        stopClock()
        endAdBreak()
        // A new source starts with no ads of the last one.
        scheduledAds.clear()
        this.source = source
        isPlaying = false
        currentTime = 0.0
        shownCue = null
        emit(SourceEvent.Load(source))
        val opened = runCatching { (source as? ConfigSource)?.open() }
        opened.exceptionOrNull()?.let {
            this.source = null
            emit(SourceEvent.Error(SourceErrorCode.General, it.message ?: it.toString()))
            return
        }
        // The licence server of a protected stream is stood in by one that always refuses: no key, no playback.
        source.config.drmConfig?.let {
            this.source = null
            emit(SourceEvent.Error(SourceErrorCode.DrmRequestFailed, "licence refused by ${it.licenseUrl}"))
            return
        }
        emit(SourceEvent.Loaded(source))
    }

    override fun play() {
        if (source == null || isPlaying) return
        isPlaying = true
        lastTick = SystemClock.uptimeMillis()
        emit(PlayerEvent.Play(currentTime))
        emit(PlayerEvent.Playing(currentTime))
        emit(PlayerEvent.TimeChanged(currentTime))
        clock.postDelayed(tick, TICK_MS)
        if (adBreak == null) startDueAdBreak()
    }

    override fun pause() {
        if (!isPlaying) return
        advance()
        isPlaying = false
        stopClock()
        emit(PlayerEvent.Paused(currentTime))
    }

    override fun seek(time: Double) {
        if (source == null || isLive || adBreak != null) return
        val target = time.coerceIn(0.0, duration)
        emit(PlayerEvent.Seek(currentTime, target))
        // Ads due within the stretch a seek jumps over are dropped, as the SDK drops them.
        val from = currentTime
        scheduledAds.removeAll { dueTime(it)?.let { at -> at >= from && at < target } == true }
        currentTime = target
        lastTick = SystemClock.uptimeMillis()
        emit(PlayerEvent.Seeked())
        moved()
    }

    override fun timeShift(offset: Double) {
        if (!isLive) return
        currentTime = offset.coerceIn(maxTimeShift, 0.0)
        emit(PlayerEvent.TimeShifted())
        emit(PlayerEvent.TimeChanged(currentTime))
    }

    override fun scheduleAd(adItem: AdItem) {
        scheduledAds.add(adItem)
        // An ad already due while the content plays starts now.
        if (isPlaying && adBreak == null) startDueAdBreak()
    }

    override fun <E : Event> on(eventClass: KClass<E>, action: (E) -> Unit) {
        listeners.add(eventClass to action)
    }

    override fun <E : Event> off(action: (E) -> Unit) {
        listeners.removeAll { it.second == action }
    }

    override fun destroy() {
        pause()
        endAdBreak()
        source = null
        emit(PlayerEvent.Destroy())
        listeners.clear()
    }

    /** Moves the position by the time played since the last tick; a live stream stays where it is behind the live edge. */
    private fun advance() {
        if (!isPlaying) return
        val now = SystemClock.uptimeMillis()
        val played = (now - lastTick) / 1000.0 * playbackSpeed
        lastTick = now
        adBreak?.let { return playAd(it, played) }
        if (!isLive) currentTime = (currentTime + played).coerceAtMost(duration)
        moved()
    }

    /** Tells the new position, the caption change it brings, and the end of an on-demand stream. */
    private fun moved() {
        val source = source as? ConfigSource
        val cue = source?.selectedSubtitleTrack?.let { track ->
            source.cuesByTrackId[track.id].orEmpty().firstOrNull { currentTime >= it.start && currentTime < it.end }
        }
        if (cue !== shownCue) {
            shownCue?.let { emit(PlayerEvent.CueExit(it)) }
            cue?.let { emit(PlayerEvent.CueEnter(it)) }
            shownCue = cue
        }
        emit(PlayerEvent.TimeChanged(currentTime))
        if (isPlaying && startDueAdBreak()) return
        if (!isLive && duration > 0 && currentTime >= duration && isPlaying) {
            isPlaying = false
            stopClock()
            emit(PlayerEvent.PlaybackFinished())
        }
    }

    /**
     * Starts the first scheduled ad whose time the content has reached (a post-roll at the content's
     * end), reading its ads from its source's tag; an ad that can't be read is dropped with an
     * AdError. False when none is due.
     */
    private fun startDueAdBreak(): Boolean {
        while (true) {
            val due = scheduledAds.firstOrNull { item -> dueTime(item)?.let { currentTime >= it } == true } ?: return false
            scheduledAds.remove(due)
            val adSource = due.sources.firstOrNull() ?: continue
            val loaded = runCatching {
                VastAdBreak.load("ad-break-${++adBreakCount}", currentTime, adSource.tag, adSource.vastLoadTimeout)
            }
            loaded.exceptionOrNull()?.let {
                emit(PlayerEvent.AdError(due, AD_LOAD_FAILED, it.message ?: it.toString(), null))
                continue
            }
            val adBreak = loaded.getOrThrow()
            this.adBreak = adBreak
            adIndex = 0
            adTime = 0.0
            emit(PlayerEvent.AdBreakStarted(adBreak))
            emit(PlayerEvent.AdStarted(adBreak.ads[0], adBreak.ads[0].duration, 0))
            return true
        }
    }

    /** The content time (seconds) [item] is due at, null while it can't be known. */
    private fun dueTime(item: AdItem): Double? = resolveScheduledTime(AdBreakConfig(item.position, null, false), duration)

    /** Moves the playing ad on by [played] seconds; after the break's last ad the content goes on. */
    private fun playAd(adBreak: VastAdBreak, played: Double) {
        adTime += played
        val ad = adBreak.ads[adIndex]
        if (adTime < ad.duration) return emit(PlayerEvent.TimeChanged(adTime))
        emit(PlayerEvent.AdFinished(ad))
        if (++adIndex < adBreak.ads.size) {
            adTime = 0.0
            emit(PlayerEvent.AdStarted(adBreak.ads[adIndex], adBreak.ads[adIndex].duration, adIndex))
            return
        }
        this.adBreak = null
        emit(PlayerEvent.AdBreakFinished(adBreak))
        moved()
    }

    /** A break still playing when the source changes or the player goes away ends there. */
    private fun endAdBreak() {
        val adBreak = adBreak ?: return
        this.adBreak = null
        emit(PlayerEvent.AdBreakFinished(adBreak))
    }

    private fun stopClock() {
        if (Looper.getMainLooper() != null) clock.removeCallbacks(tick)
    }

    @Suppress("UNCHECKED_CAST")
    private fun emit(event: Event) {
        listeners.filter { it.first.isInstance(event) }.forEach { (it.second as (Event) -> Unit)(event) }
    }

    companion object {
        /** How often the position is told while playing, in milliseconds. */
        const val TICK_MS = 1000L

        /** The code of an AdError for an ad whose tag could not be read. */
        const val AD_LOAD_FAILED = 1300
    }
}
