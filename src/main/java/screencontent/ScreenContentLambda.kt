/*
 * Draws the content of one of two surfaces in a padded column and reads its untyped constructor
 * values according to [kind]. Kind 1 reads a subscription view state and two callbacks, and every
 * other kind reads an account state and two no-argument callbacks. invoke passes Content to
 * composeIn with the composer and changed flags, so the class can stand in for a (Composer, Int)
 * -> Unit content lambda.
 */
package screencontent

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.R
import app.account.AccountUiState
import lowered.composeIn
import managesubscription.SubscriptionViewState
import navactions.NavigationListener
import theme.LocalAppColors

/**
 * The content of the subscription and account surfaces, chosen by [kind]: 1 shows the package a
 * subscription asks for, going on ([third], with the package) or closing ([second]); 17 shows the
 * account's details with its two actions ([first] confirms, [second] cancels).
 */
class ScreenContentLambda(val first: Any?, val kind: Int, val second: Any?, val third: Any?) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) = composeIn(composer, changed) { Content() }

    @Suppress("UNCHECKED_CAST")
    @Composable
    private fun Content() {
        val colors = LocalAppColors.current
        // The test tag carries the kind, for example surface_content_1 or surface_content_17, so
        // tests can tell the two layouts apart.
        Column(Modifier.padding(16.dp).testTag("surface_content_$kind"), verticalArrangement = Arrangement.spacedBy(8.dp)) {
            // Any kind other than 1 takes the account branch, not only 17.
            if (kind == 1) {
                val state = first as SubscriptionViewState
                Text(stringResource(R.string.subscription_access_cta), color = colors.onBackground)
                Text(state.premiumContentType.requiredPackage, color = colors.textSecondary)
                // OK passes the whole premium content type to the callback in third, not only the
                // package string shown above it.
                TextButton({ (third as (Any?) -> Unit)(state.premiumContentType) }) { Text(stringResource(R.string.ok)) }
                TextButton(second as NavigationListener) { Text(stringResource(android.R.string.cancel)) }
            } else {
                val state = third as AccountUiState
                Text(stringResource(R.string.account), color = colors.onBackground)
                // Empty fields are skipped, so an account with only a phone number shows a single
                // line under the title.
                for (line in listOf(state.phoneNumber, state.emailAddress, state.endDate)) {
                    if (line.isNotEmpty()) Text(line, color = colors.textSecondary)
                }
                TextButton(first as () -> Unit) { Text(stringResource(R.string.ok)) }
                TextButton(second as () -> Unit) { Text(stringResource(android.R.string.cancel)) }
            }
        }
    }
}
