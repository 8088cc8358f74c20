package app.navigation.auth

import app.feature.login.MagicLoginViewModel
import app.navigation2.MagicLoginAction
import app.navigation2.SubscriptionActionSink
import kotlinx.coroutines.CoroutineScope
import navactions.NavigationHandler

/** Moves on from the create-password screen: [handler] gets the asset and the two flags. */
class ContentDetailsLambda(
    @JvmField val handler: NavigationHandler,
    @JvmField val assetId: String,
    @JvmField val proceedToSubscription: Boolean,
    @JvmField val backToContentDetails: Boolean,
    @JvmField val kind: Int,
) : () -> Unit {
    override fun invoke() = handler(assetId, proceedToSubscription, backToContentDetails)
}

/** Moves on from the reset-password screen: [sink] gets the asset and the two flags. */
class LoginContentLambda(
    @JvmField val sink: SubscriptionActionSink,
    @JvmField val assetId: String,
    @JvmField val proceedToSubscription: Boolean,
    @JvmField val backToContentDetails: Boolean,
    @JvmField val kind: Int,
) : () -> Unit {
    override fun invoke() {
        sink(assetId, proceedToSubscription, backToContentDetails)
    }
}

/** Moves on from the reset-password success screen, as [LoginContentLambda] does. */
typealias LoginContentAction = LoginContentLambda

/** Hands each effect the magic sign-in reports to [action] while the screen is shown. */
class MagicLoginEffect(
    @JvmField val viewModel: MagicLoginViewModel,
    @JvmField val action: MagicLoginAction,
    @Suppress("UNUSED_PARAMETER") continuation: kotlin.coroutines.Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.effects.collect { action(it) }
    }
}
