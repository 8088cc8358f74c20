// Stands in for the Bitmovin player API ad client type (com.bitmovin.player.api.advertising.AdSourceType).
package com.bitmovin.player.api.advertising

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

@Serializable
enum class AdSourceType {
    Ima,
    Progressive,
    Bitmovin,
    Unknown;

    companion object {
        /** The enum's serializer, created on first use. */
        @JvmField val a: Lazy<KSerializer<AdSourceType>> = lazy { serializer() }
    }
}
