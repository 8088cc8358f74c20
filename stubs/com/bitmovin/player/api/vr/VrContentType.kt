// Stands in for the Bitmovin player API VR content types (com.bitmovin.player.api.vr.VrContentType).
package com.bitmovin.player.api.vr

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class VrContentType {
    @SerialName("none") None,
    @SerialName("sbs") Sbs,
    @SerialName("single") Single,
    @SerialName("tab") Tab,
}
