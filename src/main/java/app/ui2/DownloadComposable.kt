package app.ui2

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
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
import app.di.factory.DownloadAction
import lowered.composeIn
import theme.LocalAppColors

/** The downloads screen, the create-password prompt and the downloads banner. */
object DownloadComposable {
    /** The downloads screen: nothing downloaded yet; going on to browse runs [onAction]. */
    @JvmName("DownloadsContentComposable")
    @Composable
    fun DownloadsContent(modifier: Modifier?, onAction: DownloadAction) {
        val colors = LocalAppColors.current
        Column((modifier ?: Modifier).fillMaxSize().padding(16.dp).testTag("downloads"), verticalArrangement = Arrangement.spacedBy(8.dp)) {
            Text(stringResource(R.string.downloads_empty), color = colors.textSecondary)
            TextButton({ onAction(null) }) { Text(stringResource(R.string.ok)) }
        }
    }

    fun DownloadsContent(modifier: Modifier?, onAction: DownloadAction, composer: Composer, changed: Int) =
        composeIn(composer, changed) { DownloadsContent(modifier, onAction) }

    /** The create-password prompt: the password is set for the signed-in user; once it is, [onContinue] runs. */
    @Suppress("UNUSED_PARAMETER")
    @JvmName("PromptScreenComposable")
    @Composable
    fun PromptScreen(onContinue: () -> Any?, modifier: Modifier?) {
        app.ui.common.CreatePasswordScreen({ onContinue() })
    }

    fun PromptScreen(onContinue: () -> Any?, modifier: Modifier?, composer: Composer, changed: Int) =
        composeIn(composer, changed) { PromptScreen(onContinue, modifier) }

    /** A banner of a title and a message (string resources, 0 for none); a click runs [onClick]. */
    @JvmName("ActionBannerComposable")
    @Composable
    fun ActionBanner(titleRes: Int, messageRes: Int, iconRes: Int, modifier: Modifier?, onClick: () -> Any?, label: String?) {
        val colors = LocalAppColors.current
        Column((modifier ?: Modifier).fillMaxWidth().clickable { onClick() }.padding(12.dp).testTag("downloads_banner")) {
            if (titleRes != 0) Text(stringResource(titleRes), color = colors.onBackground)
            if (messageRes != 0) Text(stringResource(messageRes), color = colors.textSecondary)
            if (label != null) Text(label, color = colors.accent)
        }
    }

    fun ActionBanner(
        titleRes: Int, messageRes: Int, iconRes: Int, modifier: Modifier?, onClick: () -> Any?, label: String?,
        composer: Composer, changed: Int, defaults: Int,
    ) = composeIn(composer, changed) { ActionBanner(titleRes, messageRes, iconRes, modifier, onClick, label) }
}
