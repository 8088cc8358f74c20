/*
 * A singleton DisposableEffect body that ignores its scope and returns a new
 * SplashDisposableResult built with 0 on each call.
 */
package app.splash

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope

internal object DisposableEffectLambda :
    (DisposableEffectScope) -> DisposableEffectResult {
    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult =
        SplashDisposableResult(0)
}
