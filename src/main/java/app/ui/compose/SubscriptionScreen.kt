package app.ui.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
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
import lowered.composeIn
import theme.LocalAppColors

/** The subscription screen. */
object SubscriptionScreen {
    /**
     * The plan [packageCode]; choosing it hands [onAction] the plan's code, the source the user
     * came from and 0.
     */
    @JvmName("ContentComposable")
    @Composable
    fun Content(state: SubscriptionUiState, packageCode: Int, onAction: (Any?, Any?, Any?) -> Any?) {
        val colors = LocalAppColors.current
        Column(Modifier.fillMaxSize().padding(24.dp).testTag("subscription"), verticalArrangement = Arrangement.spacedBy(16.dp)) {
            Text(stringResource(R.string.label_package_code_template, packageCode), color = colors.onBackground)
            TextButton({ onAction(packageCode, state.subscriptionSource, 0) }, Modifier.testTag("subscription_choose")) {
                Text(stringResource(R.string.ok))
            }
        }
    }

    fun Content(state: SubscriptionUiState, packageCode: Int, onAction: (Any?, Any?, Any?) -> Any?, composer: Composer, changed: Int) =
        composeIn(composer, changed) { Content(state, packageCode, onAction) }
}
