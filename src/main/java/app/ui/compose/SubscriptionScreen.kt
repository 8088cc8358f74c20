/*
 * Renders the package details screen from a SubscriptionUiState as a scrolling column. The column
 * holds the package title, then the current subscription's status, payer and end date when there
 * is one, a grace period notice when one is set, and a close button. The composable Content builds
 * the tree, and the second overload takes a Composer and changed flags and composes the same
 * content through composeIn.
 */
package app.ui.compose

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
import app1001.common.domain.model.isp.GracePeriodStatus
import lowered.composeIn
import theme.LocalAppColors

/** The package details screen. */
object SubscriptionScreen {
    /**
     * The package [packageCode] and the user's subscription to it, as [state] holds it: its status,
     * how it is paid and when it ends, and where its grace period stands. Closing hands [onAction]
     * the package, the source the user came from and 0.
     */
    @JvmName("ContentComposable")
    @Composable
    fun Content(state: SubscriptionUiState, packageCode: Int, onAction: (Any?, Any?, Any?) -> Any?) {
        val colors = LocalAppColors.current
        // Copied to a local so that the null check below smart-casts it for the whole block.
        val subscription = state.currentSubscription
        Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(24.dp).testTag("subscription"), verticalArrangement = Arrangement.spacedBy(16.dp)) {
            // Falls back to the code template when the map has no name: for example, if code 7 is
            // missing from packageNames, the template is filled with 7.
            Text(state.packageNames[packageCode] ?: stringResource(R.string.label_package_code_template, packageCode), color = colors.onBackground, fontSize = 22.sp)
            if (subscription != null) {
                // A status name is used first. Without one, the status reads EXPIRED only when the
                // grace state is ExpiredGracePeriod, and is otherwise empty.
                val status = subscription.status?.name ?: if (state.grace is GracePeriodStatus.ExpiredGracePeriod) "EXPIRED" else ""
                Text(stringResource(R.string.subscription_status_template, status), color = colors.onBackground,
                    modifier = Modifier.testTag("subscription_status"))
                // The ISP's name is preferred over the method's value, and a missing method gives
                // an empty string, so the line is skipped.
                val paidBy = subscription.paymentMethod?.let { it.ispName ?: it.value }.orEmpty()
                if (paidBy.isNotEmpty()) Text(stringResource(R.string.subscription_paid_by_template, paidBy), color = colors.textSecondary)
                // A null end date and an empty one are both skipped.
                subscription.endDate?.takeIf { it.isNotEmpty() }?.let {
                    Text(stringResource(R.string.subscription_ends_template, it), color = colors.textSecondary)
                }
            }
            // Each grace state picks its own string, and only the expired one has no days-left
            // argument.
            state.grace?.let { grace ->
                val text = when (grace) {
                    is GracePeriodStatus.BeforeExpiration -> stringResource(R.string.grace_before_expiration, grace.ispName, grace.daysLeft)
                    is GracePeriodStatus.ActiveGracePeriod -> stringResource(R.string.grace_active, grace.ispName, grace.daysLeft)
                    is GracePeriodStatus.ExpiredGracePeriod -> stringResource(R.string.grace_expired, grace.ispName)
                }
                Text(text, color = colors.textSecondary, modifier = Modifier.testTag("subscription_grace"))
            }
            TextButton({ onAction(packageCode, state.subscriptionSource, 0) }, Modifier.testTag("subscription_choose")) {
                Text(stringResource(R.string.close))
            }
        }
    }

    fun Content(state: SubscriptionUiState, packageCode: Int, onAction: (Any?, Any?, Any?) -> Any?, composer: Composer, changed: Int) =
        composeIn(composer, changed) { Content(state, packageCode, onAction) }
}
