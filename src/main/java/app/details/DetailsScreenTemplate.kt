/*
 * Composes a live programme's details page as one vertically scrolling column. It draws a
 * fixed-height backdrop under the caller's channel overlay, a progress bar, the title block with
 * one button per action, an optional subscribe button and credit lines that drop out when empty.
 * Below these it adds the caller's containers and the titles of the related items. Each action
 * button hands its own action to the dispatcher, and its label comes from detailActionLabel, which
 * maps each kind of action to a string resource.
 */
package app.details

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.actions.ActionDispatcher
import app.ui.image.NetworkImage
import app1001.common.domain.model.Action
import app1001.common.domain.model.MediaAsset
import app1001.common.domain.model.Program
import app1001.common.domain.model.isp.ContentProviderType
import app1001.common.domain.model.subscription.PremiumContentType
import kotlinx.coroutines.flow.StateFlow
import theme.LocalAppColors

/**
 * The details page of a live programme: its backdrop (with the channel's [channelBackdrop] over
 * it), how far it has aired ([liveProgress]), its title and airing time, one button per action
 * (each sent to [bottomSheetState]), a subscribe button when [showSubscribe], its description and
 * credits, the related containers ([containerList]) and the related items ([bannerItems]).
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun DetailsScreenTemplate(
    onSubscribe: () -> Unit,
    onShare: () -> Unit,
    callSignResourceId: Int?,
    callSignDescription: String?,
    showSubscribe: Boolean,
    isBingeViewEnabled: Boolean,
    showBingeViewTeneT: Boolean,
    colorsMap: Map<String, Int?>,
    imageUrl: String,
    liveProgress: Float,
    channelBackdrop: @Composable BoxScope.() -> Unit,
    title: String,
    airingTime: String,
    actions: List<Action>,
    bottomSheetState: ActionDispatcher,
    description: String,
    directors: String,
    producers: String,
    country: String,
    provider: String,
    cast: String,
    containerList: @Composable () -> Unit,
    premiumContentType: PremiumContentType,
    logFirstStartWatchEvent: (Int, PremiumContentType, MediaAsset) -> Unit,
    changedFlags: Int,
    program: Program,
    castStateFlow: StateFlow<*>,
    isCastAvailable: Boolean,
    bannerItems: List<MediaAsset>
) {
    // Colours come from the app theme's composition local, so every text on the page follows the
    // current theme.
    val colors = LocalAppColors.current
    // The whole page scrolls as one column, so a vertically scrolling lazy list composed inside
    // containerList would get an unbounded height here, which Compose rejects.
    Column(
        Modifier.fillMaxSize().verticalScroll(rememberScrollState()).testTag("program_detail"),
        verticalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        // The backdrop is fixed at 220dp. channelBackdrop is drawn after the image in the same
        // Box, so it lies on top of it.
        Box(Modifier.fillMaxWidth().height(220.dp)) {
            NetworkImage(url = imageUrl, contentDescription = title, modifier = Modifier.fillMaxSize())
            channelBackdrop()
        }
        // The bar reads liveProgress, which is expected as a fraction from 0 to 1; a programme
        // that has aired for a quarter of its length shows 0.25.
        LinearProgressIndicator(progress = { liveProgress }, modifier = Modifier.fillMaxWidth())
        // Only the text block is padded 16dp at the sides; the backdrop, the bar and containerList
        // run edge to edge.
        Column(Modifier.padding(horizontal = 16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
            Text(title, color = colors.onBackground, fontSize = 22.sp)
            Text(airingTime, color = colors.textSecondary)
            // FlowRow wraps the buttons onto further lines when they do not fit the width, keeping
            // the order of the actions list.
            FlowRow(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                // Each button captures its own action, so a tap sends exactly that action to the
                // dispatcher; an empty list draws no buttons.
                actions.forEach { action ->
                    OutlinedButton(onClick = { bottomSheetState(action) }) { Text(detailActionLabel(action)) }
                }
            }
            // The subscribe button uses the same caption that detailActionLabel gives
            // RestrictedContentPlay.
            if (showSubscribe) {
                Button(onClick = onSubscribe) { Text(stringResource(app.R.string.detail_cta_not_subscribed)) }
            }
            if (description.isNotEmpty()) Text(description, color = colors.onBackground)
            // The credits show in this fixed order (directors, producers, cast, country,
            // provider), not in the order of the parameters.
            DetailsCredit(stringResource(app.R.string.details_label_directors), directors)
            DetailsCredit(stringResource(app.R.string.details_label_producers), producers)
            DetailsCredit(stringResource(app.R.string.details_label_cast), cast)
            DetailsCredit(stringResource(app.R.string.details_label_country), country)
            DetailsCredit(stringResource(app.R.string.details_label_provider), provider)
        }
        // The caller's containers come after the whole text block, below the credits.
        containerList()
        // Related items appear only as their titles, one text each in list order; an empty list
        // adds nothing.
        bannerItems.forEach { item ->
            Text(item.title, color = colors.onBackground, modifier = Modifier.padding(horizontal = 16.dp))
        }
    }
}

/** One credit line ("[label]: [value]"); nothing when [value] is empty. */
@Composable
private fun DetailsCredit(label: String, value: String) {
    // A label "Cast" with the value "A, B" gives "Cast: A, B"; an empty value adds no line and no
    // spacing.
    if (value.isNotEmpty()) Text("$label: $value", color = LocalAppColors.current.textSecondary)
}

/** The label of a details page's button for [action]. */
@Composable
fun detailActionLabel(action: Action): String = when (action) {
    is Action.Play -> stringResource(app.R.string.play)
    is Action.PlayTrailer -> stringResource(app.R.string.tab_trailer)
    is Action.SeasonAndEpisode -> stringResource(app.R.string.tab_episodes)
    is Action.Download -> stringResource(app.R.string.details_action_download)
    is Action.Favorite -> stringResource(
        if (action.isFavorite) app.R.string.details_action_favorite_remove else app.R.string.details_action_favorite_add
    )
    is Action.Share -> stringResource(app.R.string.details_action_share)
    is Action.ExternalContentPlay -> stringResource(
        if (action.type.type == ContentProviderType.TOD) app.R.string.watch_on_tod else app.R.string.watch_on_osn
    )
    is Action.RestrictedContentPlay -> stringResource(app.R.string.detail_cta_not_subscribed)
    // These four kinds are matched as single objects by equality, the earlier ones by type.
    // Because the when is an expression it must cover every Action, so a new kind of action needs
    // a case here before this compiles.
    Action.Subscribe -> stringResource(app.R.string.subscription_access_cta)
    Action.WatchForFree -> stringResource(app.R.string.watch_for_free)
    Action.Login -> stringResource(app.R.string.details_action_sign_in)
    Action.ComingSoon -> stringResource(app.R.string.coming_soon)
}
