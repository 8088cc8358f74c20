package app1001.common.domain.model.device

import kotlinx.serialization.Serializable

/**
 * The kind of device the build targets, named by the device_type string resource.
 */
@Serializable
enum class DeviceType {
    Mobile,
    Tablet,
    Tv;

    companion object {
        /** Reads the resource value case-insensitively ("mobile", "tablet", "tv"); anything else is a phone. */
        fun fromString(value: String): DeviceType =
            entries.firstOrNull { it.name.equals(value.trim(), ignoreCase = true) } ?: Mobile
    }
}
