// Stands in for the Bitmovin player API request kinds (com.bitmovin.player.api.network.HttpRequestType).
package com.bitmovin.player.api.network

enum class HttpRequestType {
    ManifestDash,
    ManifestHlsMaster,
    ManifestHlsVariant,
    MediaVideo,
    MediaAudio,
    MediaSubtitles,
    DrmLicenseWidevine,
    Unknown,
}
