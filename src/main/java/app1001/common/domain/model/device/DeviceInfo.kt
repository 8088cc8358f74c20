package app1001.common.domain.model.device

import kotlinx.serialization.Serializable

/**
 * What the app tells the backend about the device; id is the name-based UUID of ANDROID_ID.
 */
@Serializable
data class DeviceInfo(
    val manufacturer: String,
    val model: String,
    val os: String,
    val osVersion: String,
    val sdkVersion: String,
    val id: String,
    val androidId: String,
    val platform: String,
    val type: DeviceType,
    val resolution: String,
    val userAgent: String,
    val brand: String,
)
