// Stands in for the Bitmovin player API device description (com.bitmovin.player.api.DeviceDescription).
package com.bitmovin.player.api

sealed class DeviceDescription {
    data class ModelName(val name: String) : DeviceDescription()
}
