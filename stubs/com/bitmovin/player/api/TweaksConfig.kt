// Stands in for the Bitmovin player API tweaks (com.bitmovin.player.api.TweaksConfig): how often time changes are reported, in seconds.
package com.bitmovin.player.api

data class TweaksConfig(val timeChangedInterval: Double = 0.2)
