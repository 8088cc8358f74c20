// Stands in for the Bitmovin player API ad item (com.bitmovin.player.api.advertising.AdItem): ad sources played at a position.
package com.bitmovin.player.api.advertising

class AdItem(val sources: List<AdSource>, val position: String = "pre") {
    constructor(position: String, vararg sources: AdSource) : this(sources.toList(), position)
}
