package app.player.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.platform.testTag
import app.ui.components.ErrorScreens
import app.ui.components.PrimaryButton
import app.ui.components.SecondaryButton
import lowered.composeIn

/** Error views of the main content and the player. */
object CastErrorFormatter {
    /**
     * The error view: the message [messageId], a retry and a close action; in compiled form, the
     * arguments after [messageId] (title, icon, full screen) left to their defaults by [defaults].
     */
    fun render(
        messageId: Int, title: String?, iconId: Int, fullScreen: Boolean, onRetry: () -> Unit, onClose: () -> Unit,
        composer: Composer, changed: Int, defaults: Int,
    ) = composeIn(composer) {
        Column(
            Modifier.fillMaxSize().padding(24.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp, Alignment.CenterVertically),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            if (title != null) Text(title)
            Text(stringResource(messageId))
            PrimaryButton(stringResource(app.R.string.retry), onRetry, testTag = "content_error_retry")
            SecondaryButton(stringResource(app.R.string.cancel), onClose, testTag = "content_error_close")
        }
    }

    /**
     * The application status view, in compiled form: an update the configuration asks for shows
     * its title and message, with, when [showAction], the button that hands the status back: an
     * optional update's to go on, a forced update's to update (the app stays blocked); any other
     * status (the service down, offline) is the startup error screen, whose retry hands it back.
     */
    fun StatusContent(
        status: app1001.common.domain.model.cms.ApplicationStatus, onStatus: (app1001.common.domain.model.cms.ApplicationStatus) -> Unit,
        showAction: Boolean, fullScreen: Boolean, composer: Composer, changed: Int,
    ) = composeIn(composer) {
        val optional = status == app1001.common.domain.model.cms.ApplicationStatus.OPTIONAL_UPDATE
        if (!optional && status != app1001.common.domain.model.cms.ApplicationStatus.FORCE_UPDATE) {
            ErrorScreens.Content(
                app.R.drawable.ic_error, stringResource(app.R.string.generic_error_title), stringResource(app.R.string.generic_error_message),
                stringResource(app.R.string.retry), true,
            ) { onStatus(status) }
        } else Column(
            if (fullScreen) Modifier.fillMaxSize().padding(24.dp) else Modifier.padding(24.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp, Alignment.CenterVertically),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Text(stringResource(if (optional) app.R.string.update_available_title else app.R.string.update_required_title),
                modifier = Modifier.testTag("app_status_title"))
            Text(stringResource(if (optional) app.R.string.update_available_message else app.R.string.update_required_message))
            if (showAction) PrimaryButton(stringResource(if (optional) app.R.string.update_later else app.R.string.update_now), { onStatus(status) }, testTag = "app_status_action")
        }
    }
}
