/*
 * Renders the row of call-to-action buttons on the details screen, one control per entry in
 * actions, in list order. Each branch of the when maps an Action subtype to a download button, an
 * icon or a primary button. Most clicks forward the action to eventHandler.onAction, and the
 * play-type buttons also call onPlayClick with position, contentType and asset. The Subscribe and
 * favorite buttons write the showSubscriptionSheet, favoriteAdded and showFavoriteMessage
 * MutableState objects, which the caller reads to show the sheet and the favorite message. While
 * isLoading is true, a placeholder shimmer covers the whole row.
 */
package app.compose.ui

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.R
import app.ui.components.PrimaryButton
import app1001.common.domain.model.Action
import app1001.common.domain.model.MediaAsset
import app1001.common.domain.model.subscription.PremiumContentType
import com.google.accompanist.placeholder.material.placeholder
import theme.AppTheme

/**
 * ActionButtons composable - Displays one button per action, shimmering while loading
 *
 * @param actions List of actions to show
 */
@Composable
fun ActionButtons(
    isLoading: Boolean,
    actions: List<Action>,
    contentType: PremiumContentType,
    showSubscriptionSheet: MutableState<Boolean>,
    eventHandler: DetailsEventHandler,
    showFavoriteMessage: MutableState<Boolean>,
    favoriteAdded: MutableState<Boolean>,
    onPlayClick: (Int, PremiumContentType, MediaAsset) -> Unit,
    position: Int,
    asset: MediaAsset
) {
    // The spacer is emitted before the row and separates it from the section above, so the gap
    // stays even when actions is empty and the row has no buttons.
    Spacer(modifier = Modifier.height(DetailsDimens.SectionSpacing))
    // The placeholder is applied to the whole row rather than to each button, so buttons need no
    // loading state of their own; the half-alpha surface color is the base the shimmer is drawn
    // with.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = DetailsDimens.HorizontalPadding)
            .placeholder(
                visible = isLoading,
                color = AppTheme.colors.surface.copy(alpha = 0.5f)
            ),
        horizontalArrangement = Arrangement.spacedBy(DetailsDimens.ButtonSpacing),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Buttons follow the order of actions, and each occurrence gets its own button, so a
        // repeated action appears twice.
        actions.forEach { action ->
            when (action) {
                is Action.Download -> {
                    // The download state and progress come from the asset carried inside the
                    // action, not from the asset parameter of this function.
                    DownloadButton(
                        modifier = Modifier.testTag("details_download_button"),
                        onClick = { eventHandler.onAction(action) },
                        downloadState = action.asset.state,
                        downloadProgress = action.asset.downloadProgress
                    )
                }
                is Action.Share -> {
                    PlainIcon(
                        modifier = Modifier.testTag("details_share_button"),
                        icon = R.drawable.ic_share,
                        border = BorderStroke(1.5.dp, AppTheme.colors.border),
                        onClick = { eventHandler.onAction(action) }
                    )
                }
                is Action.Favorite -> {
                    // The icon reflects action.isFavorite at composition time. On click,
                    // favoriteAdded is set to the negation of that flag, so tapping an item whose
                    // isFavorite is false stores true and the message reports an addition.
                    // showFavoriteMessage is then set so the caller shows it. Both writes happen
                    // right after onAction returns, whatever the handler does with the action.
                    PlainIcon(
                        modifier = Modifier.testTag("details_favorite_button"),
                        icon = if (action.isFavorite) R.drawable.ic_favorite_filled else R.drawable.ic_favorite,
                        tint = AppTheme.colors.accent,
                        backgroundColor = AppTheme.colors.border,
                        border = BorderStroke(1.5.dp, AppTheme.colors.border),
                        onClick = {
                            eventHandler.onAction(action)
                            favoriteAdded.value = !action.isFavorite
                            showFavoriteMessage.value = true
                        }
                    )
                }
                is Action.WatchForFree -> {
                    // Primary buttons take weight 2f, while the unweighted icons and download
                    // button keep their own size. The Row shares the leftover width among weighted
                    // children, so two primary buttons in one row get equal halves.
                    PrimaryButton(
                        text = stringResource(R.string.watch_for_free),
                        onClick = { eventHandler.onAction(action) },
                        modifier = Modifier.weight(2f),
                        fontSize = 16.sp,
                        testTag = "details_watch_for_free_button"
                    )
                }
                is Action.RestrictedContentPlay -> {
                    // The checks run in order: a content type for which isOsn() is true gets the
                    // first label even if isTod() is also true, and one matching neither falls
                    // back to the generic play label.
                    val buttonText = when {
                        contentType.isOsn() -> stringResource(R.string.watch_on_osn)
                        contentType.isTod() -> stringResource(R.string.watch_on_tod)
                        else -> stringResource(R.string.play)
                    }

                    // Unlike the external-play branch, the chosen text is passed through
                    // localizedString, and the click only forwards the action, without calling
                    // onPlayClick.
                    PrimaryButton(
                        text = localizedString(buttonText),
                        onClick = { eventHandler.onAction(action) },
                        modifier = Modifier.weight(2f),
                        fontSize = 16.sp,
                        testTag = "details_restricted_play_button"
                    )
                }
                is Action.ExternalContentPlay -> {
                    // This branch has only two outcomes, with no generic fallback: any content
                    // type for which isOsn() is false gets the isTod label.
                    val buttonText = if (contentType.isOsn()) {
                        stringResource(R.string.watch_on_osn)
                    } else {
                        stringResource(R.string.watch_on_tod)
                    }

                    // onAction runs before onPlayClick, so the handler sees the action before
                    // playback is requested for this position and asset.
                    PrimaryButton(
                        text = buttonText,
                        onClick = {
                            eventHandler.onAction(action)
                            onPlayClick(position, contentType, asset)
                        },
                        modifier = Modifier.weight(2f),
                        fontSize = 16.sp,
                        testTag = "details_external_play_button"
                    )
                }
                is Action.Play -> {
                    // Whether the button is enabled follows action.isEnabled, and the click runs
                    // the same two calls as the external-play button.
                    PrimaryButton(
                        text = stringResource(R.string.play),
                        onClick = {
                            eventHandler.onAction(action)
                            onPlayClick(position, contentType, asset)
                        },
                        enabled = action.isEnabled,
                        modifier = Modifier.weight(2f),
                        fontSize = 16.sp,
                        testTag = "details_play_button"
                    )
                }
                // Subscribe and ComingSoon are matched by equality rather than with is, and this
                // button never reaches eventHandler. The click lambda is remembered with
                // showSubscriptionSheet as its key, so the same instance is reused across
                // recompositions as long as the same state object is passed.
                Action.Subscribe -> {
                    PrimaryButton(
                        text = stringResource(R.string.subscription_access_cta),
                        onClick = remember(showSubscriptionSheet) { { showSubscriptionSheet.value = true } },
                        modifier = Modifier.weight(2f),
                        fontSize = 16.sp,
                        testTag = "details_subscribe_button"
                    )
                }
                Action.ComingSoon -> {
                    // The button is shown disabled with an empty click handler, so it only informs
                    // and sends no event.
                    PrimaryButton(
                        text = stringResource(R.string.coming_soon),
                        onClick = { /* Disabled */ },
                        enabled = false,
                        modifier = Modifier.weight(2f),
                        fontSize = 16.sp,
                        testTag = "coming_soon_button"
                    )
                }
                // Login, trailer, season/episode and any other actions have no button in this row
                else -> Unit
            }
        }
    }
}
