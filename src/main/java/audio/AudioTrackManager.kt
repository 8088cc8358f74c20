/*
 * Tracks which audio tracks and selected qualities the manager has reported, and emits added,
 * removed and changed events when a new state arrives. Construction starts an AudioTrackCollector
 * in a child scope, and dispose cancels that scope. syncTracks compares the manager's view from
 * buildTrackStates with an incoming track-to-qualities map. It emits track events first and
 * quality-selection events after, diffing the qualities against selectedTracks. All of its time
 * events share one playhead reading.
 */
package audio

import app.store.flow

import com.bitmovin.player.api.media.audio.AudioTrack
import events.AudioQualitiesChangedEvent
import events.AudioQualityAddedEvent
import events.AudioQualityRemovedEvent
import events.AudioTrackAddedEvent
import events.AudioTrackAddedTimeEvent
import events.AudioTrackIdsChangedEvent
import events.AudioTrackRemovedEvent
import events.AudioTrackRemovedTimeEvent
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import app.lifecycle.Disposable
import quality.AudioQuality
import coroutines.ScopeProvider
import app.store.EventBus
import subscription2.ErrorEmitter
import util.childScope

internal class AudioTrackManager(
    coroutineScope: ScopeProvider,
    internal val store: EventBus,
    private val eventEmitter: ErrorEmitter
) : Disposable {

    internal val coroutineScope = coroutineScope.childScope(null)

    /**
     * Per-track quality lists that buildTrackStates merges with tracks.
     */
    internal var trackStates = emptyMap<AudioTrack, List<AudioQuality>>()
    internal var tracks = emptyList<AudioTrack>()
    /**
     * Holds AudioQuality values, not tracks: it is the previous quality selection that syncTracks
     * diffs against.
     */
    internal var selectedTracks = emptyList<AudioQuality>()
    internal var trackStateJob: Job? = null
    internal var trackJob: Job? = null

    /**
     * Collection starts as soon as the manager is built, so store must already be usable.
     */
    init {
        this.coroutineScope.launch {
            AudioTrackCollector(this@AudioTrackManager).run()
        }
    }

    // Known tracks without quality information are listed with an empty quality list.
    internal fun buildTrackStates(): Map<AudioTrack, List<AudioQuality>> {
        val base = trackStates
        val allTracks = tracks
        val currentStates = allTracks.associateWith {
            emptyList<AudioQuality>()
        }

        // Map plus keeps keys from both maps, and for a shared key the right-hand empty list wins.
        // For example, trackStates {A:[q1]} with tracks [A, B] gives {A:[], B:[]}.
        return base + currentStates
    }

    override fun dispose() {
        coroutineScope.cancel()
    }

    companion object {
        internal fun syncTracks(
            manager: AudioTrackManager,
            stateMap: Map<AudioTrack, List<AudioQuality>>,
            selectedTrack: AudioTrack?
        ) {
            // The diff is taken against the manager's view before any event is emitted.
            val currentStates = manager.buildTrackStates()

            // Map minus keys keeps the left map's values. With current {A, B} and stateMap {B, C},
            // toRemove is {A} and toAdd is {C}.
            val toRemove = currentStates - stateMap.keys
            val toAdd = stateMap - currentStates.keys

            // A single playhead read is shared by every removal and addition time event of this
            // call.
            val currentTime = manager.store.playerStore.getPlaybackState().playheadTime.flow.value

            for (track in toRemove.keys) {
                manager.eventEmitter.emit(AudioTrackRemovedEvent(track))
                manager.eventEmitter.emit(AudioTrackRemovedTimeEvent(track, currentTime))
            }

            for (track in toAdd.keys) {
                manager.eventEmitter.emit(AudioTrackAddedEvent(track))
                manager.eventEmitter.emit(AudioTrackAddedTimeEvent(track, currentTime))
            }

            // The ids-changed event fires only when membership differs. Its first list is
            // recomputed from buildTrackStates, and this method assigns none of the manager's
            // fields.
            if (toRemove.isNotEmpty() || toAdd.isNotEmpty()) {
                manager.eventEmitter.emit(
                    AudioTrackIdsChangedEvent(
                        manager.buildTrackStates().keys.toList(),
                        stateMap.keys.toList()
                    )
                )
            }

            // A null selected track, or one missing from stateMap, yields no qualities, so every
            // previously selected quality is reported as removed.
            val selectedQualities = if (selectedTrack != null) stateMap[selectedTrack] ?: emptyList() else emptyList()

            // List minus drops every element found in the other list. Old [q1, q2] and new [q2,
            // q3] give added [q3] and removed [q1].
            val addedQualities = selectedQualities - manager.selectedTracks
            val removedQualities = manager.selectedTracks - selectedQualities

            for (quality in addedQualities) {
                manager.eventEmitter.emit(AudioQualityAddedEvent(quality))
            }

            for (quality in removedQualities) {
                manager.eventEmitter.emit(AudioQualityRemovedEvent(quality))
            }

            // The event carries the old selection first and the new one second, and fires only if
            // either diff is non-empty.
            if (addedQualities.isNotEmpty() || removedQualities.isNotEmpty()) {
                manager.eventEmitter.emit(
                    AudioQualitiesChangedEvent(
                        manager.selectedTracks,
                        selectedQualities
                    )
                )
            }
        }
    }
}
