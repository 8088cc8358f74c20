/*
 * Lays out the two subscription screens: one for content that needs no package and one for content
 * that does. Both use a shared scrolling column that shows the title and any required package
 * before each screen's buttons. Taps go out through onEvent as ManageSubscriptionEvent values,
 * through onClose, or through onSignIn. The screens keep no state of their own and read everything
 * from the given SubscriptionViewState. The two lower overloads take a Composer and changed flags
 * and hand the same calls to composeIn.
 */
package app.player.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.R
import lowered.composeIn
import managesubscription.ManageSubscriptionEvent
import managesubscription.SubscriptionViewState
import navactions.NavigationHandler
import navactions.NavigationListener
import theme.LocalAppColors

/**
 * The manage-subscription screen when the content asks for no package: the user's subscription
 * (its package, status, how it is paid, when it ends) and its details, subscribe or close.
 * [onSubscriptionSuccess] is for a purchase that went through; no tap here reports one.
 */
@Suppress("UNUSED_PARAMETER")
@JvmName("ManageSubscriptionContentComposable")
@Composable
fun ManageSubscriptionContent(
    state: SubscriptionViewState,
    onEvent: (Any?) -> Any?,
    onClose: NavigationListener,
    onSubscriptionSuccess: (Any?) -> Unit,
) {
    SubscriptionColumn("manage_subscription", state) {
        val colors = LocalAppColors.current
        // The package, status, payment, end date and details lines appear only while the state
        // holds a subscription; without one the screen shows just the subscribe and cancel
        // buttons. The package line uses the name mapped to the package code, or the code in a
        // template when no name is mapped.
        state.subscription?.let { subscription ->
            Text(state.packageNames[subscription.packageCode] ?: stringResource(R.string.label_package_code_template, subscription.packageCode), color = colors.onBackground,
                modifier = Modifier.testTag("manage_subscription_package"))
            // A null status is passed to the template as an empty string, so the status line still
            // shows.
            Text(stringResource(R.string.subscription_status_template, subscription.status?.name.orEmpty()), color = colors.textSecondary)
            // ispName wins over value whenever it is not null: ispName "" hides the line without
            // looking at value, while ispName null with value "card" shows "card".
            subscription.paymentMethod?.let { it.ispName ?: it.value }?.takeIf { it.isNotEmpty() }?.let {
                Text(stringResource(R.string.subscription_paid_by_template, it), color = colors.textSecondary)
            }
            // The end date is shown as the string it is; null or empty hides the line.
            subscription.endDate?.takeIf { it.isNotEmpty() }?.let {
                Text(stringResource(R.string.subscription_ends_template, it), color = colors.textSecondary)
            }
            // The details tap hands this subscription to onEvent and ignores what onEvent returns.
            TextButton({ onEvent(ManageSubscriptionEvent.ShowDetails(subscription)) }, Modifier.testTag("manage_subscription_details")) {
                Text(stringResource(R.string.subscription_details))
            }
        }
        // The subscribe button shows whether or not a subscription exists.
        TextButton({ onEvent(ManageSubscriptionEvent.Subscribe) }) { Text(stringResource(R.string.subscription_access_cta)) }
        TextButton(onClose) { Text(stringResource(android.R.string.cancel)) }
    }
}

/** The subscription screen when the content asks for a package: subscribe, sign in first, or close. */
@JvmName("SubscriptionListContentComposable")
@Composable
fun SubscriptionListContent(
    state: SubscriptionViewState,
    onEvent: (Any?) -> Any?,
    onClose: NavigationListener,
    onSignIn: NavigationHandler,
) {
    SubscriptionColumn("subscription_list", state) {
        TextButton({ onEvent(ManageSubscriptionEvent.Subscribe) }) { Text(stringResource(R.string.subscription_access_cta)) }
        TextButton({ onSignIn("", true, false) }) { Text(stringResource(R.string.login_or_sign_up)) }
        TextButton(onClose) { Text(stringResource(android.R.string.cancel)) }
    }
}

@Composable
private fun SubscriptionColumn(tag: String, state: SubscriptionViewState, actions: @Composable () -> Unit) {
    val colors = LocalAppColors.current
    // verticalScroll comes before padding, so the 16dp padding sits inside the scrolled content
    // and scrolls with it.
    Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(16.dp).testTag(tag), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        Text(stringResource(R.string.subscription_access_cta), color = colors.onBackground, fontSize = 22.sp)
        // The required package shows under the title only when it is not empty.
        state.premiumContentType.requiredPackage.takeIf { it.isNotEmpty() }?.let { Text(it, color = colors.textSecondary) }
        // The caller's buttons follow the title and package line, spaced 8dp apart like them.
        actions()
    }
}

fun ManageSubscriptionContent(
    state: SubscriptionViewState, onEvent: (Any?) -> Any?, onClose: NavigationListener, onSubscriptionSuccess: (Any?) -> Unit,
    composer: Composer, changed: Int,
) = composeIn(composer, changed) { ManageSubscriptionContent(state, onEvent, onClose, onSubscriptionSuccess) }

fun SubscriptionListContent(
    state: SubscriptionViewState, onEvent: (Any?) -> Any?, onClose: NavigationListener, onSignIn: NavigationHandler,
    composer: Composer, changed: Int,
) = composeIn(composer, changed) { SubscriptionListContent(state, onEvent, onClose, onSignIn) }
