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
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import app.di.factory.DownloadAction
import app.strings.ContentPlay
import app1001.common.domain.model.createDownloadMedia
import app1001.common.domain.model.download.DownloadItemEpisode
import app1001.common.domain.model.download.DownloadItemShow
import app1001.common.feature.downloads.DownloadsEvent
import app1001.ui.screens.ScreenLambda
import downloadlist.DownloadListController
import downloads.DownloadsViewModel
import mobile.app.Mobile1001Activity
import lowered.composeIn
import theme.LocalAppColors

/** The downloads screen, the create-password prompt and the downloads banner. */
object DownloadComposable {
    /**
     * The downloads screen: the device's downloads as the code's list ([ScreenLambda] branch 7),
     * over [DownloadsViewModel]: a show opens to its episodes, ▶ plays (a show its first episode)
     * in the player, ✕ deletes. [onAction] is the graph's navigator, handed to the list.
     */
    @JvmName("DownloadsContentComposable")
    @Composable
    fun DownloadsContent(modifier: Modifier?, onAction: DownloadAction) {
        val viewModel: DownloadsViewModel = hiltViewModel()
        val context = LocalContext.current
        val controller = remember(viewModel, context) {
            object : DownloadListController {
                override fun showList() = viewModel.processEvent(DownloadsEvent.ClearSelection)

                override fun open(item: Any?) = viewModel.processEvent(DownloadsEvent.Select((item as DownloadItemShow).id))

                override fun play(item: Any?) {
                    val episode = item as? DownloadItemEpisode ?: (item as? DownloadItemShow)?.downloadedEpisodes?.firstOrNull() ?: return
                    (context as? Mobile1001Activity)?.viewModel?.handleEvent(ContentPlay(createDownloadMedia(episode)))
                }

                override fun delete(item: Any?) = viewModel.delete(item)
            }
        }
        Box((modifier ?: Modifier).fillMaxSize().testTag("downloads")) {
            ScreenLambda(controller, 7, onAction, viewModel.screenState).invoke(null, currentComposer, 0)
        }
    }

    fun DownloadsContent(modifier: Modifier?, onAction: DownloadAction, composer: Composer, changed: Int) =
        composeIn(composer, changed) { DownloadsContent(modifier, onAction) }

    /** The create-password prompt: its title and note; going on runs [onContinue]. */
    @JvmName("PromptScreenComposable")
    @Composable
    fun PromptScreen(onContinue: () -> Any?, modifier: Modifier?) {
        val colors = LocalAppColors.current
        Column((modifier ?: Modifier).fillMaxSize().padding(24.dp).testTag("create_password"), verticalArrangement = Arrangement.spacedBy(16.dp)) {
            Text(stringResource(R.string.create_password_title), color = colors.onBackground)
            Text(stringResource(R.string.create_password_subtitle), color = colors.textSecondary)
            TextButton({ onContinue() }, Modifier.testTag("create_password_continue")) { Text(stringResource(R.string.done)) }
        }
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
