package subscriptioneffects

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import lowered.composeIn
import managesubscription.SubscriptionViewModel

/**
 * The manage-subscription screen's own effects, beside the navigator's ([managesubscription.CollectSubscriptionEffects]):
 * the code names no other, so it composes nothing.
 */
@Suppress("UNUSED_PARAMETER")
@JvmName("SubscriptionEffectsComposable")
@Composable
fun SubscriptionEffects(viewModel: SubscriptionViewModel) {}

fun SubscriptionEffects(viewModel: SubscriptionViewModel, composer: Composer, changed: Int) =
    composeIn(composer, changed) { SubscriptionEffects(viewModel) }
