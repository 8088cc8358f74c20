package mobile.app.ui.cast

import app.cast.expanded.CastImagePicker
import com.google.android.gms.cast.framework.media.CastMediaOptions
import com.google.android.gms.cast.framework.media.ImagePicker

/**
 * The Cast options of the app: the launcher activity sets the media options (notification and
 * expanded controller) and whether this is a TV, which the Cast sessions then read.
 */
class CastOptionsProvider {
    companion object {
        /** Picks the notification's and the expanded controller's image from the media's images. */
        var imagePicker: ImagePicker = CastImagePicker()

        var castMediaOptions: CastMediaOptions? = null

        var isTvDevice: Boolean = false
    }
}
