/*
 * Turns cast track-list replies into store actions. The kind chosen at construction picks the
 * branch: 0 maps a GetAvailableSubtitlesEvent to SetSubtitleTracks, and any other value maps a
 * GetAvailableAudioEvent to SetAvailableAudioTracks. Each action carries the store's current
 * sourceId.
 */
package app.cast2

import zalvilia.GetAvailableAudioEvent
import zalvilia.GetAvailableSubtitlesEvent
import app.store.SetSubtitleTracks
import app.store.SetAvailableAudioTracks
import ads.ValueCallback2

class CastMessageHandler(private val owner: CastMessagingBinder, private val kind: Int) : ValueCallback2 {
    override fun invoke(v: Any?): Any {
        when (kind) {
            0 -> {
                // These unchecked casts throw if the handler is subscribed to a different event
                // type than its kind expects, or if sourceId's value is not a String.
                val event = v as GetAvailableSubtitlesEvent
                val store = owner.store
                owner.store.dispatch(
                    SetSubtitleTracks(
                        store.playbackState.sourceId.value as String,
                        event.subtitleTracks.toList()
                    )
                )
            }
            else -> {
                val event = v as GetAvailableAudioEvent
                val store = owner.store
                owner.store.dispatch(
                    SetAvailableAudioTracks(
                        store.playbackState.sourceId.value as String,
                        event.audioTracks.toList()
                    )
                )
            }
        }
        // ValueCallback2 requires a non-null Any result, so Unit is returned.
        return Unit
    }
}
