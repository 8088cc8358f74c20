// Stands in for the Bitmovin player API seek mode (com.bitmovin.player.api.SeekMode): where a seek lands.
package com.bitmovin.player.api

enum class SeekMode {
    Exact,
    ClosestSync,
    PreviousSync,
    NextSync,
}
