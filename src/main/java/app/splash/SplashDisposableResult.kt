package app.splash

import androidx.compose.runtime.DisposableEffectResult

/** What a splash effect leaves to dispose: nothing; [kind] names the effect. */
internal class SplashDisposableResult(private val kind: Int) : DisposableEffectResult {
    override fun dispose() {}
}
