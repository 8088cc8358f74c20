// Stands in for the Bitmovin player API per-source network config (com.bitmovin.player.api.source.SourceNetworkConfig).
package com.bitmovin.player.api.source

import kotlinx.serialization.Serializable

@Serializable
class SourceNetworkConfig {
    override fun equals(other: Any?): Boolean = other is SourceNetworkConfig

    override fun hashCode(): Int = 0
}
