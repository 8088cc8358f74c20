package voucherscreen

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.voucher.ActivateVoucher
import app.voucher.LoadState
import app1001.R
import lowered.composeIn
import theme.LocalAppColors

/**
 * The voucher screen: the code the user types is activated through [onEvent]; while that runs it
 * shows progress, and a code the backend refuses shows the error. Its other buttons go back
 * ([onBack]) and open the page actions ([onFirstPage], [onSecondPage]). [onRedeemed] is the
 * graph's move-on once a voucher is redeemed, which the screen's effects run.
 */
@Suppress("UNUSED_PARAMETER")
fun VoucherScreen(
    state: LoadState,
    onEvent: (ActivateVoucher) -> Unit,
    onBack: () -> Unit,
    onFirstPage: () -> Unit,
    onSecondPage: () -> Unit,
    onRedeemed: () -> Unit,
    composer: Composer,
    changed: Int,
) = composeIn(composer, changed) {
    val colors = LocalAppColors.current
    var code by rememberSaveable { mutableStateOfCode() }
    Column(
        Modifier.fillMaxSize().background(colors.background).padding(16.dp).testTag("voucher_screen"),
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        TextButton(onClick = onBack) { Text(stringResource(R.string.close), color = colors.onBackground) }
        OutlinedTextField(code, { code = it }, Modifier.fillMaxWidth().testTag("voucher_code"), singleLine = true)
        if (state.isLoading) {
            CircularProgressIndicator()
        }
        if (state.isError) {
            Text(stringResource(R.string.voucher_invalid), color = colors.onBackground, modifier = Modifier.testTag("voucher_error"))
        }
        TextButton(
            onClick = { onEvent(ActivateVoucher(code)) },
            enabled = code.isNotBlank() && !state.isLoading,
            modifier = Modifier.testTag("voucher_activate"),
        ) { Text(stringResource(R.string.account_activate_osn_action)) }
        TextButton(onClick = onFirstPage) { Text(stringResource(R.string.terms_of_service), color = colors.textSecondary) }
        TextButton(onClick = onSecondPage) { Text(stringResource(R.string.privacy_policy), color = colors.textSecondary) }
    }
}

private fun mutableStateOfCode() = androidx.compose.runtime.mutableStateOf("")
