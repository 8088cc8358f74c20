package app.ads.mapping

import app.ads.model.BitmovinAd
import app.ads.model.ImaAd
import app.ads.model.InternalAdItem
import app.ads.model.InternalAdSource
import app.ads.model.ProgressiveAd
import com.bitmovin.player.api.advertising.AdItem
import com.bitmovin.player.api.advertising.AdSourceType
import events.emitWarning
import subscription2.EventEmitter

/**
 * The item as the player schedules it: each source of a known type becomes its scheduled source,
 * a source of an unknown type is left out with a warning; an item left without sources gives
 * null.
 */
fun AdItem.toInternalAdItem(eventEmitter: EventEmitter): InternalAdItem? {
    val internalSources = sources.mapNotNull { source ->
        val internalSource: InternalAdSource? = when (source.type) {
            AdSourceType.Ima -> ImaAd(source.tag, source.vastLoadTimeout, source.videoLoadTimeout)
            AdSourceType.Bitmovin -> BitmovinAd(source.tag, source.vastLoadTimeout, source.videoLoadTimeout, null)
            AdSourceType.Progressive -> ProgressiveAd(source.tag)
            AdSourceType.Unknown -> null
        }
        if (internalSource == null) eventEmitter.emitWarning("Ad source of unknown type ignored: ${source.tag}")
        internalSource
    }
    return if (internalSources.isEmpty()) null else InternalAdItem(internalSources, position)
}
