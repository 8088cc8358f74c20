// Stands in for the Bitmovin player API DRM config (com.bitmovin.player.api.drm.DrmConfig): licence server URL and request headers.
package com.bitmovin.player.api.drm

open class DrmConfig(
    val licenseUrl: String?,
    var httpHeaders: MutableMap<String, String>? = null,
) {
    var isLicenseRenewable: Boolean? = null
}
