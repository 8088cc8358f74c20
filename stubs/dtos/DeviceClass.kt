// Stands in for the analytics SDK's device class (com.bitmovin.analytics.dtos.DeviceClass), under the name the app's code gives it.
package dtos

enum class DeviceClass {
    TV,
    Phone,
    Tablet,
    Wearable,
    Desktop,
    Console,
    Other,
}
