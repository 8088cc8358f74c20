package app.player.core

/** The playback time of a Cast session as its receiver last reported it; it stays fixed between reports. */
class FixedCastTime {
    var currentTime: Double = 0.0
}
