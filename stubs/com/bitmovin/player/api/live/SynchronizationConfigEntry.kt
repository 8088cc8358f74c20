// Stands in for the Bitmovin player API live time-sync server entry (com.bitmovin.player.api.live.SynchronizationConfigEntry).
package com.bitmovin.player.api.live

import kotlinx.serialization.Serializable

@Serializable
data class SynchronizationConfigEntry(val source: String)
