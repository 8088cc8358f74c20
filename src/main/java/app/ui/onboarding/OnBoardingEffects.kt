package app.ui.onboarding

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

/** Hands the on-boarding's effects on: when it is finished, [navigator] leaves it. [actions] is the app's action after it. */
class OnBoardingEffects(
    private val effects: Flow<OnBoardingEffect>,
    private val navigator: () -> Unit,
    private val actions: () -> Unit,
    completion: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        effects.collect { effect ->
            when (effect) {
                OnBoardingEffect.Finished -> navigator()
            }
        }
    }
}
