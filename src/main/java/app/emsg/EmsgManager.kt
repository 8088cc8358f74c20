/*
 * Links player playback events to the metadata tracker of the current source. The tracker gets a
 * callback that re-emits found metadata as Metadata events. It is disabled when a seek or time
 * shift starts or playback finishes, and re-enabled when the seek or time shift ends, or once per
 * source on the first Playing or TimeChanged event. Init registers the listener object and all
 * handlers; dispose removes them and cancels the child scope.
 */
package app.emsg

import app.buffer.FormatProvider
import app.buffer.Tracker
import app.coroutines.createChildScope
import app.lifecycle.Disposable
import app.playback.ActiveSourceResolver
import app.player2.AdsLoaderHolder
import app.player2.ExoPlayerWrapper
import kotlinx.coroutines.CoroutineScope
import app.store.PlaybackStore
import com.bitmovin.player.api.event.PlayerEvent.Metadata
import com.bitmovin.player.api.event.PlayerEvent
import app.playback.PlayerSource
import app.emsg.EventMessage
import kotlinx.coroutines.cancel
import subscription2.EventEmitter

internal class EmsgManager(
    coroutineScope: CoroutineScope,
    val store: PlaybackStore,
    private val eventEmitter: EventEmitter,
    private val sourceProvider: ActiveSourceResolver,
    private val exoPlayer: ExoPlayerWrapper,
    private val rendererReportProcessor: AdsLoaderHolder,
) : Disposable {
    /**
     * Receives the constructor parameter scope, not the child scope declared below, because the
     * parameter shadows that property inside initializers.
     */
    private val emsgListener =
        PlayerAccess(
            coroutineScope,
            store,
            sourceProvider,
            eventEmitter,
            exoPlayer,
        )
    val coroutineScope = createChildScope(coroutineScope, null)
    /**
     * Starts true and is set true again on each playlist transition; seekMetadataTo clears it, so
     * Playing and TimeChanged re-enable the tracker only once after each reset.
     */
    var metadataEnabled = true

    init {
        exoPlayer.addListener(emsgListener)
        rendererReportProcessor.listener = emsgListener
        // With no old tracker, this only attaches the callback to the current source's tracker and
        // enables it.
        switchMetadataSource(null, activeMetadataSource)
        eventEmitter.on(PlayerEvent.PlaylistTransition::class, ::onPlaylistTransition)
        eventEmitter.on(PlayerEvent.Playing::class, ::onPlaying)
        eventEmitter.on(PlayerEvent.TimeShifted::class, ::onTimeShifted)
        eventEmitter.on(PlayerEvent.TimeShift::class, ::onTimeShift)
        eventEmitter.on(PlayerEvent.Seeked::class, ::onSeeked)
        eventEmitter.on(PlayerEvent.Seek::class, ::onSeek)
        eventEmitter.on(PlayerEvent.PlaybackFinished::class, ::onPlaybackFinished)
        eventEmitter.on(PlayerEvent.TimeChanged::class, ::onTimeChanged)
    }

    /**
     * Moves the callback from the outgoing source's tracker to the incoming one, then lets the
     * next Playing or TimeChanged event re-enable it.
     */
    fun onPlaylistTransition(event: PlayerEvent.PlaylistTransition) {
        // Throws ClassCastException when either source is not an PlayerSource.
        val oldMetadataTracker = (event.from as PlayerSource).bundle?.metadataTracker
        val newMetadataTracker = (event.to as PlayerSource).bundle?.metadataTracker
        switchMetadataSource(oldMetadataTracker, newMetadataTracker)
        metadataEnabled = true
    }

    private fun onPlaying(event: PlayerEvent.Playing) {
        if (metadataEnabled) seekMetadataTo(null)
    }

    private fun onTimeShifted(event: PlayerEvent.TimeShifted) {
        seekMetadataTo(null)
    }

    private fun onTimeShift(event: PlayerEvent.TimeShift) {
        disableMetadataSource()
    }

    private fun onSeeked(event: PlayerEvent.Seeked) {
        seekMetadataTo(null)
    }

    private fun onSeek(event: PlayerEvent.Seek) {
        disableMetadataSource()
    }

    private fun onPlaybackFinished(event: PlayerEvent.PlaybackFinished) {
        disableMetadataSource()
    }

    private fun onTimeChanged(event: PlayerEvent.TimeChanged) {
        if (metadataEnabled) seekMetadataTo(null)
    }

    /**
     * The time argument is not used; the emitted event carries only the holder's metadata and
     * type.
     */
    private fun onMetadataEncountered(
        time: Long,
        metadataHolder: EventMessage,
    ) {
        eventEmitter.emit(Metadata(metadataHolder.metadata, metadataHolder.type))
    }

    /**
     * Resolved again on every access, so each use follows the current source; null when there is
     * no source, bundle or tracker.
     */
    val activeMetadataSource: Tracker?
        get() = (sourceProvider.getCurrentSource() as PlayerSource?)?.bundle?.metadataTracker

    fun switchMetadataSource(
        oldMetadataTracker: Tracker?,
        newMetadataTracker: Tracker?,
    ) {
        oldMetadataTracker?.run {
            setCallback(null)
            reset()
        }
        newMetadataTracker?.run {
            setCallback(this@EmsgManager::onMetadataEncountered)
            enable()
        }
    }

    /**
     * With a null time this only enables the tracker; otherwise it also calls onSeek with the time
     * converted by FormatProvider.secondsToUs. Both branches clear metadataEnabled first.
     */
    fun seekMetadataTo(d1: Double?) {
        metadataEnabled = false
        if (d1 == null) {
            activeMetadataSource?.run {
                enable()
            }
        } else {
            activeMetadataSource?.run {
                enable()
            }
            activeMetadataSource?.onSeek(FormatProvider.secondsToUs(d1))
        }
    }

    override fun dispose() {
        // Only the current source's tracker loses its callback here; it is neither reset nor
        // disabled.
        activeMetadataSource?.setCallback(null)
        emsgListener.dispose()
        coroutineScope.cancel(null)
        rendererReportProcessor.listener = null
        exoPlayer.removeListener(emsgListener)
        // Each off call passes the same bound function reference that init registered.
        with(eventEmitter) {
            off(::onPlaylistTransition)
            off(::onPlaying)
            off(::onTimeShifted)
            off(::onTimeShift)
            off(::onSeeked)
            off(::onSeek)
            off(::onPlaybackFinished)
            off(::onTimeChanged)
        }
    }

    fun disableMetadataSource() {
        activeMetadataSource?.disable()
    }
}
