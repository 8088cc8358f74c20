// Stands in for the Bitmovin player API per-source adaptation config (com.bitmovin.player.api.source.SourceAdaptationConfig).
package com.bitmovin.player.api.source

import kotlinx.serialization.Serializable

@Serializable
data class SourceAdaptationConfig(val maxSelectableVideoBitrate: Int?)
