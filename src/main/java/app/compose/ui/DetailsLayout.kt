package app.compose.ui

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.R
import app.ui.image.NetworkImage
import app1001.common.domain.model.Action
import app1001.common.domain.model.Image
import app1001.common.domain.model.MediaAsset
import app1001.common.domain.model.download.DownloadState
import app1001.common.domain.model.subscription.PremiumContentType
import app1001.ui.util.getProviderDisplayName
import com.google.accompanist.placeholder.material.placeholder
import kotlinx.coroutines.delay
import mobile.app.Mobile1001Activity
import theme.AppTheme

/** What a details page does with a tap on one of its [Action]s, and with the option picked on its subscription sheet. */
interface DetailsEventHandler {
    fun onAction(action: Action)

    fun onSubscriptionOptionSelected(option: SubscriptionOption)
}

/** A way to subscribe that the subscription sheet offers: [title] as shown, [ispName] the internet provider whose package holds it (null for the app's own plans). */
data class SubscriptionOption(val title: String, val ispName: String? = null)

/** The details header's state: whether the page's content is being cast. */
data class HeaderState(val isCasting: Boolean = false)

/** The sizes of a details page. */
object DetailsDimens {
    val SectionSpacing = 16.dp
    val HorizontalPadding = 16.dp
    val ButtonSpacing = 8.dp
}

/**
 * A details page: the [poster] with the [header] over it, then the [title], [subtitle], [actions],
 * [description], credits and [extraContent] below, scrolling as one column.
 */
@Composable
fun DetailsLayout(
    header: @Composable () -> Unit,
    poster: @Composable () -> Unit,
    title: @Composable () -> Unit,
    subtitle: @Composable () -> Unit,
    actions: @Composable () -> Unit,
    description: @Composable () -> Unit,
    genres: @Composable () -> Unit,
    cast: @Composable () -> Unit,
    directors: @Composable () -> Unit,
    languages: @Composable () -> Unit,
    ageRating: @Composable () -> Unit,
    extraContent: @Composable () -> Unit,
) {
    Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState()).testTag("details_content")) {
        Box(Modifier.fillMaxWidth()) {
            poster()
            header()
        }
        title()
        subtitle()
        actions()
        description()
        genres()
        cast()
        directors()
        languages()
        ageRating()
        extraContent()
    }
}

/** The bar over the poster: back ([onBackClick]), the title once the header is collapsed, the premium badge and the casting mark when [showActions]. */
@Composable
fun DetailsHeader(
    isLoading: Boolean,
    onBackClick: () -> Unit,
    expanded: Boolean,
    contentType: PremiumContentType,
    state: HeaderState,
    asset: MediaAsset,
    showActions: Boolean,
    eventHandler: DetailsEventHandler,
) {
    val colors = AppTheme.colors
    Row(Modifier.fillMaxWidth().padding(4.dp), verticalAlignment = Alignment.CenterVertically) {
        IconButton(onClick = onBackClick, modifier = Modifier.testTag("details_back_button")) {
            Icon(painterResource(R.drawable.ic_back), contentDescription = null, tint = colors.onBackground)
        }
        if (!expanded && !isLoading) Text(asset.title, color = colors.onBackground, modifier = Modifier.weight(1f))
        if (showActions && !isLoading) {
            if (!contentType.isFree()) Text(stringResource(R.string.premium_badge), color = colors.accent, modifier = Modifier.padding(8.dp))
            if (state.isCasting) Text(stringResource(R.string.media_route_menu_title), color = colors.accent, modifier = Modifier.padding(8.dp))
        }
    }
}

/** The content's [image] in [aspectRatio], with [overlay] over it; a placeholder while [isLoading]. */
@Composable
fun PosterImage(image: Image?, title: String, aspectRatio: Float, isLoading: Boolean, overlay: @Composable BoxScope.() -> Unit) {
    Box(Modifier.fillMaxWidth().aspectRatio(aspectRatio).placeholder(visible = isLoading, color = AppTheme.colors.surface)) {
        NetworkImage(image?.url.orEmpty(), stringResource(R.string.details_image_description, title), Modifier.fillMaxSize())
        overlay()
    }
}

/** The content's title, with the premium badge for paid content. */
@Composable
fun DetailsTitle(title: String, contentType: PremiumContentType, isLoading: Boolean) {
    Row(
        Modifier.fillMaxWidth().padding(horizontal = DetailsDimens.HorizontalPadding, vertical = Spacing.Small)
            .placeholder(visible = isLoading, color = AppTheme.colors.surface),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(Spacing.Small),
    ) {
        Text(title, color = AppTheme.colors.onBackground, fontSize = 22.sp, modifier = Modifier.testTag("details_title"))
        if (!contentType.isFree()) Text(stringResource(R.string.premium_badge), color = AppTheme.colors.accent)
    }
}

/** One line of the details; nothing once loaded when [text] is empty. */
@Composable
fun DetailsText(text: String, isLoading: Boolean) {
    if (text.isEmpty() && !isLoading) return
    Text(
        text,
        color = AppTheme.colors.textSecondary,
        modifier = Modifier.fillMaxWidth().padding(horizontal = DetailsDimens.HorizontalPadding, vertical = 4.dp)
            .placeholder(visible = isLoading, color = AppTheme.colors.surface),
    )
}

/** A round icon button: [icon] in [tint] on [backgroundColor], inside [border]. */
@Composable
fun PlainIcon(
    modifier: Modifier = Modifier,
    icon: Int,
    tint: Color = AppTheme.colors.onBackground,
    backgroundColor: Color = Color.Transparent,
    border: BorderStroke? = null,
    onClick: () -> Unit,
) {
    val shaped = Modifier.size(44.dp).background(backgroundColor, CircleShape)
    Box(
        (if (border != null) shaped.border(border, CircleShape) else shaped).clickable(onClick = onClick).then(modifier),
        contentAlignment = Alignment.Center,
    ) {
        Icon(painterResource(icon), contentDescription = null, tint = tint, modifier = Modifier.size(24.dp))
    }
}

/** The download button: its label says the [downloadState], with the [downloadProgress] while it downloads. */
@Composable
fun DownloadButton(modifier: Modifier = Modifier, onClick: () -> Unit, downloadState: DownloadState, downloadProgress: Float) {
    val label = stringResource(R.string.details_action_download)
    TextButton(onClick = onClick, modifier = modifier) {
        Text(
            when (downloadState) {
                DownloadState.Downloading, DownloadState.Queued, DownloadState.Paused -> "$label ${(downloadProgress * 100).toInt()}%"
                DownloadState.Completed -> "$label ✓"
                else -> label
            },
            color = AppTheme.colors.accent,
        )
    }
}

/** [text] as the CMS dictionary words it in the app's language, else as given. */
@Composable
fun localizedString(text: String): String {
    // read as a state, so the text follows the dictionary once the start has loaded it
    val dictionary = (LocalContext.current as? Mobile1001Activity)?.viewModel?.uiState?.collectAsState()?.value?.mikaDictionary.orEmpty()
    return dictionary[text] ?: text
}

/** The message after a favourite tap ([added] or removed), dismissed ([onDismiss]) after a few seconds. */
@Composable
fun FavoriteMessage(visible: Boolean, modifier: Modifier, added: Boolean, onDismiss: () -> Unit) {
    if (!visible) return
    LaunchedEffect(added) {
        delay(3000L)
        onDismiss()
    }
    Box(Modifier.fillMaxSize(), contentAlignment = Alignment.BottomCenter) {
        Text(
            stringResource(if (added) R.string.details_favorite_added else R.string.details_favorite_removed),
            color = AppTheme.colors.onSurface,
            modifier = modifier.background(AppTheme.colors.surface).padding(Spacing.Medium).testTag("details_favorite_message"),
        )
    }
}

/** A dialog asking to confirm: title and message by their resource ids. */
@Composable
fun ConfirmationDialog(titleRes: Int, messageRes: Int, onConfirm: () -> Unit, onDismiss: () -> Unit) {
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = { TextButton(onClick = onConfirm) { Text(stringResource(R.string.ok)) } },
        dismissButton = { TextButton(onClick = onDismiss) { Text(stringResource(R.string.cancel)) } },
        title = { Text(stringResource(titleRes)) },
        text = { Text(stringResource(messageRes)) },
    )
}

/** The dialog for content that needs a subscription: subscribe ([onConfirm]) or not. */
@Composable
fun PremiumContentDialog(onConfirm: () -> Unit, onDismiss: () -> Unit) {
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = { TextButton(onClick = onConfirm) { Text(stringResource(R.string.subscription_access_cta)) } },
        dismissButton = { TextButton(onClick = onDismiss) { Text(stringResource(R.string.cancel)) } },
        title = { Text(stringResource(R.string.premium_badge)) },
        text = { Text(stringResource(R.string.detail_cta_not_subscribed)) },
    )
}

/** A dialog with [message], while [visible]. */
@Composable
fun InfoDialog(visible: Boolean, message: String, onDismiss: () -> Unit) {
    if (!visible) return
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = { TextButton(onClick = onDismiss) { Text(stringResource(R.string.ok)) } },
        text = { Text(message) },
    )
}

/** What the premium info says of [asset]: included in the user's plan for free content, else the provider whose subscription plays it. */
@Composable
fun premiumContentMessage(asset: MediaAsset, premiumContentType: PremiumContentType): String =
    if (premiumContentType.isFree()) stringResource(R.string.detail_cta_subscribed)
    else stringResource(R.string.detail_cta_not_subscribed) + ": " + asset.getProviderDisplayName(premiumContentType)

/** The sheet of the ways to subscribe ([options]), while [visible]; a tap on one reports it to [onOptionSelected]. */
@Composable
fun SubscriptionSheet(options: List<SubscriptionOption>, visible: Boolean, onOptionSelected: (SubscriptionOption) -> Unit, onDismiss: () -> Unit) {
    if (!visible) return
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = { TextButton(onClick = onDismiss) { Text(stringResource(R.string.close)) } },
        title = { Text(stringResource(R.string.subscription_access_cta)) },
        text = {
            Column(Modifier.testTag("details_subscription_sheet"), verticalArrangement = Arrangement.spacedBy(Spacing.Small)) {
                options.forEach { option ->
                    TextButton(onClick = { onOptionSelected(option) }) { Text(option.title, color = AppTheme.colors.accent) }
                }
            }
        },
    )
}
