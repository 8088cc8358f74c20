// Stands in for the Bitmovin player API linear-ad UI config (com.bitmovin.player.api.advertising.LinearAdUiConfig).
package com.bitmovin.player.api.advertising

data class LinearAdUiConfig(val requestsUi: Boolean)
