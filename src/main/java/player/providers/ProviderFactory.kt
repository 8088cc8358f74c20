/*
 * Acts as a zero-argument function whose invoke returns a different value depending on the index
 * fixed at construction, so one class can stand in for many providers. The values include a Timer,
 * enum serializers for VTT and analytics types, a version regex, IMA SDK identifiers, an
 * environment string and the player version. invoke does no caching of its own; every call runs
 * the selected branch again.
 */
package player.providers

import vtt.VttAlign
import vtt.VttLineAlign
import vtt.VttPositionAlign
import vtt.VttVertical
import error.ErrorSeverity
import dtos.AnalyticsSerializers
import dtos.DeviceClass
import dtos.HttpRequestType
import tracking.PlaybackEvent
import app.interstitial.model.InterstitialAssetSerializer
import ima.ImaSdkInfo
import android.os.Build
import com.bitmovin.player.api.vr.VrContentType
import stream.StreamEvent
import java.util.Timer
import core.Player
import oe.a_2
import se.G_2
import se.c0_2
import se.d_2
import se.r0_2
import version.PlayerViewVersion

/**
 * Indexes 0 to 28 are matched explicitly. Any other value, negative ones included, falls through
 * to the else branch.
 */
class ProviderFactory(val index: Int) : () -> Any? {

    // The ImaSdkInfo argument is accepted but not used.
    constructor(imaSdkInfo: ImaSdkInfo, index: Int) : this(index)

    override fun invoke(): Any? {
        return when (index) {
            0 -> Timer()
            // The array of names and the array of nulls passed with each enum list have the same
            // length as each other, five here and three for VttLineAlign.
            1 -> c0_2.e("com.bitmovin.player.media.subtitle.vtt.VttAlign", VttAlign.entries.toTypedArray(), arrayOf("start", "center", "end", "left", "right"), arrayOfNulls(5))
            2 -> c0_2.e("com.bitmovin.player.media.subtitle.vtt.VttLineAlign", VttLineAlign.entries.toTypedArray(), arrayOf("start", "center", "end"), arrayOfNulls(3))
            3 -> c0_2.e("com.bitmovin.player.media.subtitle.vtt.VttPositionAlign", VttPositionAlign.entries.toTypedArray(), arrayOf("line-left", "center", "line-right", "auto"), arrayOfNulls(4))
            4 -> VttVertical.serializer()
            5 -> VttLineAlign.serializer()
            6 -> VttAlign.serializer()
            7 -> VttPositionAlign.serializer()
            8 -> c0_2.e("com.bitmovin.player.media.subtitle.vtt.VttVertical", VttVertical.entries.toTypedArray(), arrayOf("", "lr", "rl"), arrayOfNulls(3))
            9 -> resolvePlayerVersion()
            10 -> c0_2.e("com.bitmovin.player.api.vr.VrContentType", VrContentType.entries.toTypedArray(), arrayOf("none", "sbs", "single", "tab"), arrayOfNulls(4))
            // The dot is unescaped, so after the digits it matches any characters at all; for
            // example, searching "v1.2" finds "1.2".
            11 -> Regex("([0-9]+.*)")
            12 -> ImaSdkInfo.sdkVersion()
            13 -> ImaSdkInfo.sdkName()
            // RELEASE, DEVICE and MODEL each fall back to "unknown" when null. For example,
            // RELEASE "14", SDK_INT 34, DEVICE "x" and MODEL "y" give "Environment(sdk=3.127.0,
            // platform=14 (34), buildType=release, device=x (y))".
            14 -> "Environment(sdk=3.127.0, platform=" + (Build.VERSION.RELEASE ?: "unknown") + " (" + Build.VERSION.SDK_INT + "), buildType=release, device=" + (Build.DEVICE ?: "unknown") + " (" + (Build.MODEL ?: "unknown") + "))"
            15 -> c0_2.f("com.bitmovin.analytics.api.error.ErrorSeverity", ErrorSeverity.entries.toTypedArray())
            16 -> c0_2.f("com.bitmovin.analytics.dtos.DeviceClass", DeviceClass.entries.toTypedArray())
            // Indexes 15, 17, 20 and 21 all make this identical ErrorSeverity call.
            17 -> c0_2.f("com.bitmovin.analytics.api.error.ErrorSeverity", ErrorSeverity.entries.toTypedArray())
            18 -> d_2(r0_2.a, 0)
            19 -> d_2(AnalyticsSerializers.instance, 0)
            20 -> c0_2.f("com.bitmovin.analytics.api.error.ErrorSeverity", ErrorSeverity.entries.toTypedArray())
            21 -> c0_2.f("com.bitmovin.analytics.api.error.ErrorSeverity", ErrorSeverity.entries.toTypedArray())
            22 -> d_2(r0_2.a, 0)
            23 -> c0_2.f("com.bitmovin.analytics.dtos.HttpRequestType", HttpRequestType.values())
            24 -> d_2(r0_2.a, 0)
            25 -> StreamEvent.serializer()
            26 -> G_2(r0_2.a, r0_2.a, 1)
            27 -> G_2(r0_2.a, r0_2.a, 1)
            28 -> a_2(PlaybackEvent::class, null, emptyArray())
            else -> d_2(InterstitialAssetSerializer.instance, 0)
        }
    }

    /**
     * Loads the class through the loader of Player and initializes it, then reads the static
     * VERSION_NAME field. get(null) works here only because the field is static. runCatching turns
     * any Throwable into null, such as a missing class, a missing field or a value that is not a
     * non-null String. A null result moves on to the static field "a" of PlayerViewVersion, and if
     * that also fails the method returns "unknown".
     */
    private fun resolvePlayerVersion(): String {
        val internalVersion = runCatching {
            val cls = Class.forName("com.bitmovin.player.internal.BuildConfig", true, Player::class.java.classLoader)
            cls.getField("VERSION_NAME").get(null) as String
        }.getOrNull()

        return internalVersion ?: runCatching {
            PlayerViewVersion::class.java.getField("a").get(null) as String
        }.getOrNull() ?: "unknown"
    }
}
