// Stands in for media3's Util (time parsing and unit conversion, the API level as a) under its R8 name.
package q2

import androidx.media3.common.util.Util

object y_2 {
    @JvmStatic fun V(value: String): Long = Util.parseXsDateTime(value)

    @JvmStatic fun f0(timeUs: Long): Long = Util.usToMs(timeUs)

    @JvmStatic fun S(timeMs: Long): Long = Util.msToUs(timeMs)

    /** The display's current mode size (Util.getCurrentDisplayModeSize). */
    @JvmStatic fun y(context: android.content.Context): android.graphics.Point = Util.getCurrentDisplayModeSize(context)

    @JvmStatic fun D(elapsedRealtimeEpochOffsetMs: Long): Long = Util.getNowUnixTimeMs(elapsedRealtimeEpochOffsetMs)

    /** The device's description for logs. */
    val b: String get() = Util.DEVICE_DEBUG_INFO

    /** The device's API level (Util.SDK_INT). */
    val a: Int get() = Util.SDK_INT
}
