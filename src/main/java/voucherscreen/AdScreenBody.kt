package voucherscreen

import androidx.compose.foundation.background
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.activation.StartSubscriptionFlow
import app1001.R
import mobile.app.Mobile1001Activity
import lowered.composeIn
import androidx.compose.runtime.LaunchedEffect
import subscription.EditCommand
import subscription.SubscribeClicked
import subscription.SubscriptionPaymentStatus
import theme.LocalAppColors

/**
 * The subscription screen: the plans on offer with their prices (a tap selects one through
 * [onEvent]), Subscribe (the purchase of the selected plan, through [onEvent]), the page actions
 * ([onFirstPage], [onSecondPage]), the way back ([onBack]) and the way to redeem a voucher. While the plans load it shows a
 * progress indicator; the payment status, once there is one to show, is shown, and a subscription
 * that went through moves on ([onSubscribed]).
 */
fun AdScreenBody(
    state: EditCommand,
    onEvent: (Any) -> Unit,
    onBack: () -> Unit,
    onFirstPage: () -> Unit,
    onSecondPage: () -> Unit,
    onSubscribed: () -> Unit,
    composer: Composer,
    changed: Int,
) = composeIn(composer, changed) {
    val colors = LocalAppColors.current
    Column(
        Modifier.fillMaxSize().background(colors.background).verticalScroll(rememberScrollState()).padding(16.dp).testTag("subscription_screen"),
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        TextButton(onClick = onBack) { Text(stringResource(R.string.close), color = colors.onBackground) }
        val header = state.subscriptionOptions.header
        header?.subtitle?.let { Text(it, color = colors.onBackground, fontSize = 22.sp) }
        header?.description?.let { Text(it, color = colors.textSecondary) }
        if (state.isLoading) {
            CircularProgressIndicator()
        }
        state.subscriptionOptions.subscriptionOptions?.options.orEmpty().forEach { option ->
            val selected = option == state.selectedOption
            Text(
                listOfNotNull(option.title, (option.price?.local ?: option.price?.store)?.let { it.currency + it.formatted }).joinToString("  "),
                color = if (selected) colors.accent else colors.onBackground,
                modifier = Modifier.fillMaxWidth().selectable(selected) { onEvent(option) }.padding(vertical = 8.dp)
                    .testTag("subscription_option_" + option.id),
            )
        }
        if (state.showPaymentStatus) {
            val subscribed = state.paymentStatus == SubscriptionPaymentStatus.Subscribed
            if (subscribed) LaunchedEffect(Unit) { onSubscribed() }
            Text(
                stringResource(if (subscribed) R.string.payment_success_message else R.string.payment_not_completed),
                color = colors.onBackground, modifier = Modifier.testTag("subscription_payment_status"),
            )
        }
        TextButton(onClick = { onEvent(SubscribeClicked) }, enabled = state.selectedOption != null, modifier = Modifier.testTag("subscription_purchase")) {
            Text(state.subscriptionOptions.actionButton?.title ?: stringResource(R.string.subscription_access_cta))
        }
        // A voucher is redeemed on its own screen, which the main view model's flow opens over the plans.
        val activity = LocalContext.current as? Mobile1001Activity
        TextButton({ activity?.viewModel?.handleEvent(StartSubscriptionFlow(true)) }, Modifier.testTag("subscription_voucher")) {
            Text(stringResource(R.string.voucher_redeem))
        }
        TextButton(onClick = onFirstPage) { Text(stringResource(R.string.terms_of_service), color = colors.textSecondary) }
        TextButton(onClick = onSecondPage) { Text(stringResource(R.string.privacy_policy), color = colors.textSecondary) }
    }
}
