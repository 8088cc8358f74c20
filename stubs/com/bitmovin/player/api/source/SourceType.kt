// Stands in for the Bitmovin player API stream types (com.bitmovin.player.api.source.SourceType).
package com.bitmovin.player.api.source

enum class SourceType {
    Dash,
    Hls,
    Smooth,
    Progressive,
}
