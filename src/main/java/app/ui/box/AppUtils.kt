package app.ui.box

import androidx.compose.runtime.Composer
import androidx.compose.runtime.DisposableEffect
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.lifecycle.LifecycleObserver
import lowered.composeIn

/** Helpers of the box layouts and screens. */
object AppUtils {
    /** [value] held inside [min]..[max]. */
    fun clamp(value: Int, min: Int, max: Int): Int = app.util2.AppUtils.coerceInInt(value, min, max)

    /** Registers [observer] with the screen's lifecycle while it is shown, when it observes one. */
    fun bindLifecycle(observer: Any, composer: Composer, changed: Int) = composeIn(composer, changed) {
        val lifecycle = LocalLifecycleOwner.current.lifecycle
        DisposableEffect(lifecycle, observer) {
            if (observer is LifecycleObserver) lifecycle.addObserver(observer)
            onDispose { if (observer is LifecycleObserver) lifecycle.removeObserver(observer) }
        }
    }
}
