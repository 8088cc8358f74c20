// Stands in for the Bitmovin player API ad config (com.bitmovin.player.api.advertising.AdConfig).
package com.bitmovin.player.api.advertising

interface AdConfig {
    val replaceContentDuration: Double?
}
