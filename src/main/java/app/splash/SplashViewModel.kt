package app.splash

import androidx.lifecycle.ViewModel
import app1001.common.domain.model.mika.MikaConfigurationResponse
import kotlinx.coroutines.flow.MutableStateFlow

/** The splash screen's view model: what the intro shows and whether the start's request is done. */
class SplashViewModel : ViewModel() {
    val _state = MutableStateFlow(
        SplashState(
            isCustomIntroEnabled = false,
            isIncludeAudio = false,
            introAudioUrl = "",
            introLottieUrl = "",
            requestCompleted = false,
            animationCompleted = false,
            mikaConfigurationResponse = MikaConfigurationResponse(),
        )
    )
    val state: MutableStateFlow<SplashState> get() = _state
}
