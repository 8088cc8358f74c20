package collectorimpl

import com.bitmovin.player.api.source.SourceConfig

/** The analytics collector of a player: it reports on the source it was last given. */
class DefaultCollector {
    var sourceConfig: SourceConfig? = null
}
