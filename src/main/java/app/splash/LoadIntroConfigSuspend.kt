package app.splash

import app.config.ReadApplicationConfigurationSuspend
import app.mika.FetchMikaConfigurationSuspend
import app1001.common.domain.model.cms.ApplicationConfiguration
import app1001.common.domain.model.mika.MikaConfigurationResponse
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext

/**
 * Fetches the Mika configuration and the application configuration, then sets the
 * intro flags and URLs on [SplashState].
 */
internal class LoadIntroConfigSuspend(
    private val viewModel: SplashViewModel,
) {
    /**
     * The label is 0 before the Mika fetch and 1 once its response is passed back in.
     */
    private var label = 0

    suspend fun invokeSuspend(result: Any?) {
        when (label) {
            0 -> {
                val mika = viewModel.mikaConfigurationProvider
                // The label advances before the fetch, so the recursive call below runs the 1
                // branch with the response as result.
                label = 1
                val source = mika.source
                val provided = withContext(source.dispatcher, FetchMikaConfigurationSuspend(source, null))
                invokeSuspend(provided)
            }
            1 -> {
                // mika response: customIntro flags applied below
                val mikaResponse = result as MikaConfigurationResponse
                val intro = mikaResponse.video.customIntro

                // Blocks until the stored application configuration has been read.
                val store = viewModel.configurationRepository.localSource.store
                // The cast throws ClassCastException if the read yields anything other than an
                // ApplicationConfiguration.
                val app = runBlocking(
                    EmptyCoroutineContext,
                    ReadApplicationConfigurationSuspend(store, null),
                ) as ApplicationConfiguration

                // Intro flags come from Mika, the intro URLs from the application configuration.
                val stateFlow = viewModel.state
                // Retries until no other writer changed the state in between. Each attempt copies
                // the latest value, so fields such as requestCompleted set concurrently are kept.
                var old: SplashState
                do {
                    old = stateFlow.value
                } while (
                    !stateFlow.compareAndSet(
                        old,
                        old.copy(
                            isCustomIntroEnabled = intro.customIntroEnabled,
                            isIncludeAudio = intro.includeAudio,
                            introAudioUrl = app.introAudioFileAndroid,
                            introLottieUrl = app.introFileAndroid,
                        ),
                    )
                )
            }
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
    }
}
