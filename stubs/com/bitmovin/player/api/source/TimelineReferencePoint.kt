// Stands in for the Bitmovin player API start-offset reference (com.bitmovin.player.api.source.TimelineReferencePoint).
package com.bitmovin.player.api.source

enum class TimelineReferencePoint {
    Start,
    End,
}
