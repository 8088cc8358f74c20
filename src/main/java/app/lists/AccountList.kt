package app.lists

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.account.ui.Account
import lowered.composeIn
import theme.LocalAppColors

/**
 * The accounts [items] to pick from, one row each (a tap sends it to [onItemClick] while
 * [enabled]), and a cancel that runs [onDismiss]. In compiled form: the composer and its changed
 * flags.
 */
fun AccountList(items: List<Account>, enabled: Boolean, onItemClick: (Account) -> Unit, onDismiss: () -> Unit, composer: Composer, changed: Int) =
    composeIn(composer, changed) {
        val colors = LocalAppColors.current
        Column(Modifier.fillMaxWidth().testTag("account_list")) {
            items.forEach { account ->
                Text(
                    account.name,
                    color = colors.onBackground,
                    modifier = Modifier.fillMaxWidth().clickable(enabled) { onItemClick(account) }.padding(16.dp),
                )
            }
            TextButton(onClick = onDismiss) { Text(stringResource(app.R.string.cancel), color = colors.accent) }
        }
    }
