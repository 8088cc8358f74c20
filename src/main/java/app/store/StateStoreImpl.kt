/*
 * Keeps registered State objects in a map keyed by class and optional ID, guarded by a fair
 * read-write lock, and routes dispatched actions into them. dispatch chooses the target state by
 * action family: AdController goes to an AdStateHolder, AdEventRelay to the
 * SetComposingRegionCommand registered without an ID, and SourceAction to the PlayerStateKey
 * registered under the action's sourceId. Each handled action replaces or extends one value
 * through asMutable().update, and then every child action is dispatched recursively. When no
 * matching state is registered, the action itself has no effect but its children still run. The
 * lock covers only map access in register, unregister, get and find, not the value updates made by
 * dispatch.
 */
package app.store

import app.errors.StateStoreException
import java.util.concurrent.locks.ReentrantReadWriteLock
import kotlin.concurrent.read
import kotlin.concurrent.write
import kotlin.reflect.KClass

class StateStoreImpl : StateStore {

    /**
     * Passing true makes the lock fair, so waiting threads get it roughly in arrival order instead
     * of letting readers starve a writer.
     */
    private val lock = ReentrantReadWriteLock(true)
    /**
     * A plain mutable map; every read and write goes through the lock below.
     */
    private val states = mutableMapOf<StateKey, State>()

    /**
     * Applies the action to at most one registered state, then applies its children. No lock is
     * held during the updates, only during the lookup inside find.
     */
    override fun dispatch(action: Action) {
        // Kotlin takes the first matching branch, so an action type that matched more than one
        // family would be handled only by the earliest listed branch.
        when (action) {
            is AdController -> {
                (find(AdStateHolder::class, null) as AdStateHolder?)?.applyAction(action)
            }

            is AdEventRelay -> {
                // This state is looked up with a null ID, so at most one instance takes part in
                // this branch at a time.
                val state = find(SetComposingRegionCommand::class, null) as SetComposingRegionCommand?

                if (state != null) {
                    when (action) {
                        is AdPlaybackState -> {
                            // Reads the registered source IDs and applies nothing.
                            state.sourceIds.asMutable().value
                        }

                        is AddSource -> {
                            // Adds the ID to the existing collection instead of replacing it;
                            // SerializedNode below is the branch that replaces the whole sourceIds
                            // value.
                            with(state.sourceIds) {

                                asMutable().update {
                                    it.plus(action.sourceId)

                                }

                            }
                        }
                        is SetActiveSource -> {
                            with(state) {

                                // Throws IllegalArgumentException for an unregistered ID, leaving
                                // activeSourceId unchanged; the exception also leaves dispatch
                                // before any child actions run.
                                require(sourceIds.value.contains(action.sourceId)) {
                                    "Active source ID is not part of registered sources"
                                }

                                activeSourceId.asMutable().update {
                                    action.sourceId
                                }

                            }
                        }

                        is SetPlaybackState -> {
                            // Applies a new status only if the transition from the current one is
                            // allowed, so out-of-order events cannot move the state backwards.
                            with(state.playbackState) {
                                val current = value
                                val target = action.state

                                // As an expression with no else branch, this when must list every
                                // PlaybackStatus, so adding a status forces a decision here.
                                // Example: current Play, target Paused gives true and Paused is
                                // stored; current Initial, target Paused gives false and Initial
                                // stays.
                                val updated = when (target) {
                                    // Initial is accepted from any status, which lets a reset
                                    // always go through.
                                    PlaybackStatus.Initial -> true
                                    PlaybackStatus.Paused -> current == PlaybackStatus.Play ||
                                            current == PlaybackStatus.Playing ||
                                            current == PlaybackStatus.Stalled

                                    PlaybackStatus.Play -> current == PlaybackStatus.Initial ||
                                            current == PlaybackStatus.Paused ||
                                            current == PlaybackStatus.Finished

                                    PlaybackStatus.Stalled -> current == PlaybackStatus.Play ||
                                            current == PlaybackStatus.Playing

                                    // A repeated status is not accepted here, for example Playing
                                    // to Playing gives false, so no update is issued.
                                    PlaybackStatus.Playing -> current == PlaybackStatus.Play ||
                                            current == PlaybackStatus.Stalled

                                    PlaybackStatus.Finished -> current == PlaybackStatus.Play ||
                                            current == PlaybackStatus.Playing
                                }
                                if (updated) {
                                    asMutable().update {
                                        target
                                    }
                                }

                                // Checks the value after the possible update, so the error is
                                // cleared even when the transition was rejected. Example: Initial
                                // with a rejected Paused target stays Initial and the error is
                                // cleared. The error survives only while the status is Paused.
                                if (state.playbackState.value != PlaybackStatus.Paused) {
                                    state.playbackError.asMutable().update {
                                        null
                                    }
                                }
                            }
                        }

                        is SetPlaybackError -> {
                            // Sets the error without checking playback status; a later
                            // SetPlaybackState that leaves the status other than Paused clears it
                            // again.
                            state.apply {
                                playbackError.asMutable().update {
                                    action.playbackError
                                }
                            }
                        }

                        is SetPlaybackTime -> {
                            state.apply {
                                timeInfo.asMutable().update {
                                    action.timeInfo
                                }
                            }
                        }

                        is AdBreak -> {
                            state.apply {
                                // Only sets ended to true; no branch of this dispatcher sets it
                                // back to false.
                                ended.asMutable().update { true }
                            }
                        }

                        is SetSelectedVideoQuality -> {
                            // Like the branches that follow, this overwrites one field with the
                            // action's value without validation.
                            state.apply {
                                videoQuality.asMutable().update {
                                    action.videoQuality
                                }
                            }
                        }

                        is SetAudioQuality -> {
                            state.apply {
                                audioQuality.asMutable().update {
                                    action.audioQuality
                                }
                            }
                        }

                        is SetVolume -> {
                            state.apply {
                                volume.asMutable().update {
                                    action.volume
                                }
                            }
                        }

                        is SetSeeking -> {
                            state.apply {
                                seeking.asMutable().update {
                                    action.seeking
                                }
                            }
                        }
                    }
                }
            }

            is SourceAction -> {
                val sourceId = action.sourceId
                // Per-source states are registered under their source ID, so an action for an
                // unregistered source has no effect.
                val state = find(PlayerStateKey::class, sourceId) as PlayerStateKey?

                if (state != null) {
                    when (action) {
                        is AdvertisingController -> {
                            state.adState.asMutable().update {
                                action.value
                            }
                        }


                        is SetWindowInformation -> {
                            // This write has no transition check, unlike the SetPlaybackState
                            // branch above, so any PlaybackState is stored as given.
                            state.playbackState.asMutable().update {
                                action.windowInformation
                            }
                        }

                        is SetPlayerVolume -> {
                            state.volume.asMutable().update {
                                action.value
                            }
                        }

                        is EventType -> {
                            with(state){
                                // Adds the key/value pair to the existing handlers, so entries
                                // under other keys are kept.
                                eventHandlers.asMutable().update {
                                    _eventHandlers ->
                                        _eventHandlers.plus(action.key to action.value)
                                }
                            }
                        }

                        is SerializedNode -> {
                            // Replaces the whole ID list with the action's items; it does not
                            // merge with earlier IDs.
                            with(state.sourceIds) {
                                asMutable().update {
                                    action.items
                                }
                            }
                        }

                        is ApiRepository -> {
                            with(state.playerFactories) {
                                // Adds one key/value pair to the existing factories and keeps the
                                // other entries.
                                asMutable().update {d
                                    ->
                                    d.plus(action.key to action.value)
                                }
                            }
                        }

                        is DefaultImaAdBreakConfigSurrogate -> {
                            // Replaces all ad break IDs with the action's items.
                            with(state.adBreakIds) {
                                asMutable().update {
                                    action.items
                                }
                            }
                        }

                        is PlayerStoreFactory -> {
                            // Adds the pair to the existing ad event handlers and keeps the other
                            // entries.
                            with(state.adEventHandlers) {
                                asMutable().update {
                                    map ->
                                    map.plus(action.key to action.value)
                                }
                            }
                        }

                        is SetTimeRanges -> {
                            // Replaces all time ranges with the action's items.
                            with(state.timeRanges) {
                                asMutable().update {
                                    action.items
                                }
                            }
                        }

                        is PlayerSource -> {
                            // PlayerSource actions write to audioQuality.
                            with(state.audioQuality) {
                                asMutable().update {
                                    action.value

                                }
                            }
                        }

                        is AdItemListSurrogate -> {
                            with(state.audioTrack) {
                                asMutable().update {
                                    action.value

                                }
                            }
                        }

                        is FlowTakeFunction -> {
                            // Adds one entry keyed by action.key and keeps the entries already
                            // recorded for other keys.
                            with(state.audioTracks) {
                                asMutable().update {
                                    // This local shadows the outer sourceId and holds action.key,
                                    // not the action's source ID.
                                    val sourceId = action.key

                                    // A null track still records the key, mapped to null, instead
                                    // of removing it from audioTracks.
                                    val value = if(action.track != null) {
                                        AudioTrackInfo(
                                            track = action.track!!,
                                            label = action.label,
                                            role = action.role
                                        )
                                    } else {
                                        null
                                    }

                                    it.plus(sourceId to value)

                                }
                            }
                        }

                        is PlayerSourceHolder -> {
                            // Sets the default audio track; the selected track is set separately
                            // by the AdItemListSurrogate branch.
                            with(state.defaultAudioTrack) {
                                asMutable().update {
                                    action.value

                                }
                            }
                        }

                        is SubtitleSelectedEvent -> {
                            // Sets the selected subtitle track; the default one is set separately
                            // by SetDefaultSubtitleTrack.
                            with(state.subtitleTrack) {
                                asMutable().update {
                                    action.value

                                }
                            }
                        }


                        is SetDefaultSubtitleTrack -> {
                            with(state.defaultSubtitleTrack) {
                                asMutable().update {
                                    action.value

                                }
                            }
                        }

                        is SetPlayerFactory -> {
                            // Replaces the single factory; the keyed collection is set separately
                            // by the ApiRepository branch.
                            with(state.playerFactory) {
                                asMutable().update {
                                    action.value

                                }
                            }
                        }

                        is SetVideoQuality -> {
                            // Sets this source's video quality; SetPreferredVideoQuality below
                            // sets a separate field.
                            with(state.videoQuality) {
                                asMutable().update {
                                    action.value

                                }
                            }
                        }

                        is AdBreakManager -> {
                            // AdBreakManager actions write to audioQualityOverride, which is
                            // separate from audioQuality.
                            with(state.audioQualityOverride) {
                                asMutable().update {
                                    action.value

                                }
                            }
                        }

                        is ImaAdsComponents -> {
                            // Replaces the ad source info with the action's value.
                            with(state.adSourceInfo) {
                                asMutable().update {
                                    action.value

                                }
                            }
                        }

                        is SetAdBreakInfo -> {
                            // Replaces the ad break info with the action's value.
                            with(state.adBreakInfo) {
                                asMutable().update {
                                    action.value

                                }
                            }
                        }

                        is SetPreferredVideoQuality -> {
                            with(state.preferredVideoQuality) {
                                asMutable().update {
                                    action.value

                                }
                            }
                        }
                        is AdViewGroupHolder -> {
                            // AdViewGroupHolder actions write to playbackSpeed.
                            with(state.playbackSpeed) {
                                asMutable().update {
                                    action.value
                                }
                            }
                        }
                    }
                }
            }
        }

        // Children run depth-first after the parent is applied, including when no state matched.
        // Deeply nested actions deepen the call stack because each level recurses.
        action.children().forEach(::dispatch)
    }

    /**
     * Keys the state by its runtime class and ID, so callers must look it up with that same class.
     * A second registration under the same key throws and keeps the existing state.
     */
    override fun register(state: State) {
        val id = state.id
        val klass = state::class
        // A null ID is a valid key, used for states that exist once per class.
        val key = id.let { StateKey(klass, it) }
        lock.write {
            if (states.containsKey(key)) {
                throw StateStoreException(state, id)
            }

            states[key] = state
        }
    }

    /**
     * Does nothing when no state is registered for the key. find takes the read lock while this
     * thread holds the write lock, which ReentrantReadWriteLock allows for the thread that holds
     * the write lock.
     */
    override fun unregister(stateClass: KClass<*>, id: String?) {
        lock.write {
            if (find(stateClass, id) != null) {
                states.remove(StateKey(stateClass, id))
            }
        }
    }

    /**
     * Strict variant of find: throws StateStoreException with the class name and ID instead of
     * returning null.
     */
    override fun get(stateClass: KClass<*>, id: String?): State {
        lock.read {
            val registeredState = states[StateKey(stateClass, id)]

            return registeredState
                ?: throw StateStoreException("No state for ${stateClass.simpleName} with ID $id is registered.")
        }
    }

    /**
     * Returns null for an unknown key. dispatch uses this to skip actions whose state is not
     * registered.
     */
    override fun find(stateClass: KClass<*>, id: String?): State? {
        return lock.read {
            states[StateKey(stateClass, id)]
        }
    }
}
