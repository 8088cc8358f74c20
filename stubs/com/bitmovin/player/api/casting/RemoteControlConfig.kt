// Stands in for the Bitmovin player API remote-control (Cast) settings (com.bitmovin.player.api.casting.RemoteControlConfig).
package com.bitmovin.player.api.casting

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class RemoteControlConfig(
    val receiverStylesheetUrl: String? = null,
    val customReceiverConfig: Map<String, String> = emptyMap(),
    val isCastEnabled: Boolean = true,
) : Parcelable {
    val castEnabled: Boolean get() = isCastEnabled
}
