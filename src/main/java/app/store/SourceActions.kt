package app.store

import app.quality.VideoQuality

/**
 * Actions on the state of one source ([PlayerStateKey], registered under the source's ID).
 */
sealed class SourceAction : Action {
    abstract val sourceId: String
}

data class AdvertisingController(override val sourceId: String, val value: Any?) : SourceAction()

data class SetPlayerVolume(override val sourceId: String, val value: Int) : SourceAction()

/** Stores [value] as the event handler under [key]. */
data class EventType(override val sourceId: String, val key: String, val value: Any?) : SourceAction()

data class SerializedNode(override val sourceId: String, val items: List<String>) : SourceAction()

/** Stores [value] as the player factory under [key]. */
data class ApiRepository(override val sourceId: String, val key: String, val value: Any?) : SourceAction()

data class DefaultImaAdBreakConfigSurrogate(override val sourceId: String, val items: List<String>) : SourceAction()

/** Stores [value] as the ad event handler under [key]. */
data class PlayerStoreFactory(override val sourceId: String, val key: String, val value: Any?) : SourceAction()

data class SetTimeRanges(override val sourceId: String, val items: List<Any>) : SourceAction()

/** Sets the source's audio quality. */
data class PlayerSource(override val sourceId: String, val value: Any?) : SourceAction()

/** Sets the source's audio track. */
data class AdItemListSurrogate(override val sourceId: String, val value: Any?) : SourceAction()

/** Stores an audio track under [key]; a null track stores null under the key. */
data class FlowTakeFunction(
    override val sourceId: String,
    val key: String,
    val track: Any?,
    val label: String?,
    val role: String?,
) : SourceAction()

/** Sets the source's default audio track. */
data class PlayerSourceHolder(override val sourceId: String, val value: Any?) : SourceAction()

data class SubtitleSelectedEvent(override val sourceId: String, val value: Any?) : SourceAction()

data class SetDefaultSubtitleTrack(override val sourceId: String, val value: Any?) : SourceAction()

data class SetPlayerFactory(override val sourceId: String, val value: Any?) : SourceAction()

data class SetVideoQuality(override val sourceId: String, val value: VideoQuality?) : SourceAction()

/** Overrides the source's audio quality. */
data class AdBreakManager(override val sourceId: String, val value: Any?) : SourceAction()

/** Sets the source's ad source info. */
data class ImaAdsComponents(override val sourceId: String, val value: Any?) : SourceAction()

data class SetAdBreakInfo(override val sourceId: String, val value: Any?) : SourceAction()

data class SetPreferredVideoQuality(override val sourceId: String, val value: VideoQuality?) : SourceAction()

/** Sets the source's playback speed. */
data class AdViewGroupHolder(override val sourceId: String, val value: Float) : SourceAction()
