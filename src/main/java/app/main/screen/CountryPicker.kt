package app.main.screen

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import app.ui.components.PrimaryButton
import app.ui.components.SecondaryButton
import app1001.common.feature.MainActivityEvent
import java.util.Locale
import theme.LocalAppColors

/** The country dialog of the main screen: the countries that the configuration offers, one to choose. */
@Composable
fun CountryPicker(countryCodes: List<String>, processEvent: (Any?) -> Any?) {
    val selected = remember { mutableStateOf<String?>(null) }
    val colors = LocalAppColors.current
    Dialog(onDismissRequest = { processEvent(MainActivityEvent.DialogDismissed) }) {
        Surface(shape = RoundedCornerShape(24.dp), color = colors.dialogBackground, modifier = Modifier.testTag("country_dialog")) {
            Column(Modifier.padding(24.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
                for (code in countryCodes) {
                    val name = Locale("", code).getDisplayCountry(Locale.ENGLISH)
                    Text(
                        (if (selected.value == code) "✓ " else "") + name,
                        color = if (selected.value == code) colors.accent else colors.onBackground,
                        modifier = Modifier.fillMaxWidth().clickable { selected.value = code }.padding(vertical = 8.dp),
                    )
                }
                PrimaryButton(stringResource(app.R.string.country_dialog_confirm), { processEvent(MainActivityEvent.DialogDismissed) }, Modifier.fillMaxWidth(), "country_dialog_confirm_button")
                SecondaryButton(stringResource(app.R.string.cancel), { processEvent(MainActivityEvent.DialogDismissed) }, Modifier.fillMaxWidth(), "country_dialog_cancel_button")
            }
        }
    }
}
