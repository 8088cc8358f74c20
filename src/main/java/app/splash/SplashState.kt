/*
 * Immutable splash state that LoadIntroConfigSuspend and ResetSplashStateSuspend replace through
 * copy inside compareAndSet loops.
 */
package app.splash

import app1001.common.domain.model.mika.MikaConfigurationResponse

/**
 * Every field except loginBaseUrl must be supplied when the state is constructed.
 */
data class SplashState(
    val isCustomIntroEnabled: Boolean,
    val isIncludeAudio: Boolean,
    val introAudioUrl: String,
    val introLottieUrl: String,
    val requestCompleted: Boolean,
    val animationCompleted: Boolean,
    val mikaConfigurationResponse: MikaConfigurationResponse,
    val loginBaseUrl: String = "",
)
