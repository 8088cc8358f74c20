/*
 * Lays out the subscription panel as one padded column on the theme's dialog background: a title,
 * an optional plan line, then three text buttons that only forward taps to the caller's callbacks.
 * The panel holds no state of its own, so what it shows comes from state and the theme colours.
 */
package ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app1001.R
import lowered.composeIn
import panel.SubscriptionPanelState
import theme.LocalAppColors

/**
 * The subscription panel: the title and the current plan of [state]; its buttons open the plans
 * sheet ([onShowSheet]), the profile ([onNavigateProfile]) and go back ([onBack]).
 */
fun SubscriptionPanel(
    state: SubscriptionPanelState,
    modifier: Modifier,
    onShowSheet: () -> Unit,
    onNavigateProfile: () -> Unit,
    onBack: () -> Unit,
    composer: Composer,
    changed: Int,
) = composeIn(composer, changed) {
    // Read from the composition local, so the panel uses whichever app colours an ancestor
    // provides.
    val colors = LocalAppColors.current
    Column(modifier.background(colors.dialogBackground).padding(16.dp).testTag("subscription_panel")) {
        Text(state.title, color = colors.onBackground, fontSize = 20.sp)
        // With no plan name the line is left out, not shown empty.
        state.planName?.let { Text(it, color = colors.textSecondary) }
        TextButton(onClick = onShowSheet) { Text(stringResource(R.string.subscription_access_cta)) }
        TextButton(onClick = onNavigateProfile) { Text(stringResource(R.string.profile)) }
        TextButton(onClick = onBack) { Text(stringResource(R.string.close)) }
    }
}
