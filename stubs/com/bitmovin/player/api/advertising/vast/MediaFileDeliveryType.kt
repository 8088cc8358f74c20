// Stands in for the Bitmovin player API VAST media file delivery types (com.bitmovin.player.api.advertising.vast.MediaFileDeliveryType).
package com.bitmovin.player.api.advertising.vast

enum class MediaFileDeliveryType {
    Progressive,
    Streaming,
}
