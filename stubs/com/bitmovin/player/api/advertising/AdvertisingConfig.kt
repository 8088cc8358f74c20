// Stands in for the Bitmovin player API advertising config (com.bitmovin.player.api.advertising.AdvertisingConfig): the ad schedule.
package com.bitmovin.player.api.advertising

class AdvertisingConfig(val schedule: List<AdItem> = emptyList()) {
    val content: List<AdItem> get() = schedule
}
