package voucherscreen

import androidx.compose.foundation.background
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app1001.R
import app1001.common.domain.model.cms.Option
import lowered.composeIn
import subscription.EditCommand
import theme.LocalAppColors

/**
 * The subscription screen: the plans on offer (a tap selects one through [onEvent]), the page
 * actions ([onFirstPage], [onSecondPage]), the purchase of the selected plan ([onPurchase]) and the
 * way back ([onBack]). While the plans load it shows a progress indicator.
 */
fun AdScreenBody(
    state: EditCommand,
    onEvent: (Option) -> Unit,
    onBack: () -> Unit,
    onFirstPage: () -> Unit,
    onSecondPage: () -> Unit,
    onPurchase: () -> Unit,
    composer: Composer,
    changed: Int,
) = composeIn(composer, changed) {
    val colors = LocalAppColors.current
    Column(
        Modifier.fillMaxSize().background(colors.background).padding(16.dp).testTag("subscription_screen"),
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
                listOfNotNull(option.title, option.price?.local?.formatted).joinToString("  "),
                color = if (selected) colors.accent else colors.onBackground,
                modifier = Modifier.fillMaxWidth().selectable(selected) { onEvent(option) }.padding(vertical = 8.dp)
                    .testTag("subscription_option_" + option.id),
            )
        }
        TextButton(onClick = onPurchase, enabled = state.selectedOption != null, modifier = Modifier.testTag("subscription_purchase")) {
            Text(state.subscriptionOptions.actionButton?.title ?: stringResource(R.string.subscription_access_cta))
        }
        TextButton(onClick = onFirstPage) { Text(stringResource(R.string.terms_of_service), color = colors.textSecondary) }
        TextButton(onClick = onSecondPage) { Text(stringResource(R.string.privacy_policy), color = colors.textSecondary) }
    }
}
