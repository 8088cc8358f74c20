/*
 * Holds the splash screen's state and passes on its actions. The state starts with the intro off,
 * empty intro URLs and neither the request nor the animation completed. Init starts two coroutines
 * in viewModelScope, each handed this view model. onAction puts every action on a shared flow that
 * the screen collects.
 */
package app.splash

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.config.ConfigurationRepository
import app.continuation.ContentRepositoryAdapter
import app1001.common.domain.model.mika.MikaConfigurationResponse
import configuration.ConfigurationStore
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch

/**
 * The splash screen's view model: what the intro shows (from the Mika and the application
 * configuration) and whether the start's request is done; the screen's actions go out on [flow].
 */
class SplashViewModel(
    val mikaConfigurationProvider: ConfigurationStore,
    val configurationRepository: ConfigurationRepository,
    val repository: ContentRepositoryAdapter,
) : ViewModel() {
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
    /**
     * Returns the same mutable flow as _state, so readers can also write it.
     */
    val state: MutableStateFlow<SplashState> get() = _state

    /**
     * A buffer of one lets tryEmit succeed without suspending while one action waits for its
     * collector. An action sent while that slot is full is dropped, and so is any action sent
     * while nothing collects.
     */
    private val actions = MutableSharedFlow<SplashAction>(extraBufferCapacity = 1)
    val flow: SharedFlow<SplashAction> get() = actions

    init {
        // Both coroutines are cancelled when the view model is cleared.
        viewModelScope.launch { LoadIntroConfigSuspend(this@SplashViewModel).invokeSuspend(null) }
        viewModelScope.launch { ResetSplashStateSuspend(this@SplashViewModel).invokeSuspend(null) }
    }

    fun onAction(action: SplashAction) {
        actions.tryEmit(action)
    }
}
