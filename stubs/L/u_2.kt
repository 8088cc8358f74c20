// Stands in for the R8-renamed splash-screen implementation of androidx.core.splashscreen (install as U, keep-on-screen condition as h0), merged by R8 with media3's SynchronousMediaCodecAdapter (made by the function u_2).
package L

import android.app.Activity
import androidx.core.splashscreen.SplashScreen
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen

open class u_2(private val activity: Activity?) {
    private var splashScreen: SplashScreen? = null

    fun U() {
        splashScreen = activity?.installSplashScreen()
    }

    /** The splash stays while [condition] answers true. */
    fun h0(condition: () -> Any?) {
        splashScreen?.setKeepOnScreenCondition { condition() == true }
    }
}

/** media3's SynchronousMediaCodecAdapter over a started [codec]; its constructor is private, so it is made reflectively. */
fun u_2(codec: android.media.MediaCodec, loudnessController: androidx.media3.exoplayer.mediacodec.LoudnessCodecController?): androidx.media3.exoplayer.mediacodec.MediaCodecAdapter =
    Class.forName("androidx.media3.exoplayer.mediacodec.SynchronousMediaCodecAdapter")
        .getDeclaredConstructor(android.media.MediaCodec::class.java, androidx.media3.exoplayer.mediacodec.LoudnessCodecController::class.java)
        .apply { isAccessible = true }
        .newInstance(codec, loudnessController) as androidx.media3.exoplayer.mediacodec.MediaCodecAdapter
