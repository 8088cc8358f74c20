// Stands in for the Bitmovin player API Widevine config (com.bitmovin.player.api.drm.WidevineConfig).
package com.bitmovin.player.api.drm

class WidevineConfig(licenseUrl: String?) : DrmConfig(licenseUrl) {
    var prepareMessageCallback: PrepareMessageCallback? = null
}
