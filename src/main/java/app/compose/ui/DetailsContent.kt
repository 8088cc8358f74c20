/*
 * Assembles the details screen by handing DetailsLayout one composable slot per section, each
 * filled by a header, poster, title, text or action-row component built from the parameters.
 * isLoading reaches every built-in section, so they all show their loading state together, while
 * extraContent is left to the caller. After the layout, the function emits the favorite message,
 * the optional confirmation and premium dialogs, the premium info dialog and the subscription
 * sheet as siblings. The message, the info dialog and the sheet are driven by MutableState
 * objects: ActionButtons sets two of them to true, and the remembered dismiss lambdas here set
 * them back to false. The other two dialogs follow plain Boolean flags and the caller's callbacks.
 */
package app.compose.ui

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app1001.common.domain.model.Action
import app1001.common.domain.model.Image
import app1001.common.domain.model.MediaAsset
import app1001.common.domain.model.subscription.PremiumContentType

/**
 * DetailsContent composable - Main content of the details screen together with its
 * favorite message, dialogs and subscription sheet
 *
 * @param onPlayClick Callback to play content (position, content type, asset)
 * @param extraContent Content shown below the details sections
 */
@Composable
fun DetailsContent(
    showFavoriteMessage: MutableState<Boolean>,
    showConfirmDialog: Boolean,
    onConfirmDialog: () -> Unit,
    onBackClick: () -> Unit,
    showPremiumDialog: Boolean,
    onPremiumDialogConfirm: () -> Unit,
    onPremiumDialogDismiss: () -> Unit,
    asset: MediaAsset,
    showPremiumInfo: MutableState<Boolean>,
    subscriptionOptions: List<SubscriptionOption>,
    showSubscriptionSheet: MutableState<Boolean>,
    isLoading: Boolean,
    headerExpanded: Boolean,
    contentType: PremiumContentType,
    headerState: HeaderState,
    showHeaderActions: Boolean,
    eventHandler: DetailsEventHandler,
    image: Image?,
    title: String,
    imageAspectRatio: Float,
    imageOverlay: @Composable BoxScope.() -> Unit,
    subtitle: String,
    actions: List<Action>,
    favoriteAdded: MutableState<Boolean>,
    onPlayClick: (Int, PremiumContentType, MediaAsset) -> Unit,
    position: Int,
    description: String,
    genres: String,
    cast: String,
    directors: String,
    languages: String,
    ageRating: String,
    extraContent: @Composable () -> Unit
) {
    // Each section is passed as a lambda, so DetailsLayout decides where each one is composed. The
    // same title string feeds both the poster, presumably as its description, and the title slot.
    DetailsLayout(
        header = {
            DetailsHeader(
                isLoading = isLoading,
                onBackClick = onBackClick,
                expanded = headerExpanded,
                contentType = contentType,
                state = headerState,
                asset = asset,
                showActions = showHeaderActions,
                eventHandler = eventHandler
            )
        },
        poster = {
            PosterImage(
                image = image,
                title = title,
                aspectRatio = imageAspectRatio,
                isLoading = isLoading,
                overlay = imageOverlay
            )
        },
        title = {
            DetailsTitle(
                title = title,
                contentType = contentType,
                isLoading = isLoading
            )
        },
        subtitle = { DetailsText(text = subtitle, isLoading = isLoading) },
        actions = {
            ActionButtons(
                isLoading = isLoading,
                actions = actions,
                contentType = contentType,
                showSubscriptionSheet = showSubscriptionSheet,
                eventHandler = eventHandler,
                showFavoriteMessage = showFavoriteMessage,
                favoriteAdded = favoriteAdded,
                onPlayClick = onPlayClick,
                position = position,
                asset = asset
            )
        },
        description = { DetailsText(text = description, isLoading = isLoading) },
        genres = { DetailsText(text = genres, isLoading = isLoading) },
        cast = { DetailsText(text = cast, isLoading = isLoading) },
        directors = { DetailsText(text = directors, isLoading = isLoading) },
        languages = { DetailsText(text = languages, isLoading = isLoading) },
        ageRating = { DetailsText(text = ageRating, isLoading = isLoading) },
        extraContent = { extraContent() }
    )

    // Reading showFavoriteMessage.value and favoriteAdded.value here makes this function recompose
    // when the favorite button writes them. navigationBarsPadding keeps the message clear of the
    // system navigation bar.
    FavoriteMessage(
        visible = showFavoriteMessage.value,
        modifier = Modifier
            .navigationBarsPadding()
            .padding(horizontal = Spacing.Medium, vertical = Spacing.Small),
        added = favoriteAdded.value,
        onDismiss = remember(showFavoriteMessage) { { showFavoriteMessage.value = false } }
    )

    // The dialog is composed only while showConfirmDialog is true. Dismissing it calls
    // onBackClick, the same callback the header's back button gets, so dismissal doubles as
    // leaving the screen.
    if (showConfirmDialog) {
        ConfirmationDialog(
            titleRes = 2131952461,
            messageRes = 2131951702,
            onConfirm = onConfirmDialog,
            onDismiss = onBackClick
        )
    }

    // Visibility and both outcomes of this dialog are fully in the caller's hands through
    // showPremiumDialog and the two callbacks.
    if (showPremiumDialog) {
        PremiumContentDialog(
            onConfirm = onPremiumDialogConfirm,
            onDismiss = onPremiumDialogDismiss
        )
    }

    // The info dialog is always composed and gets its visibility as a parameter. Its message is
    // rebuilt on every recomposition from the asset's own premiumContentType, not from the
    // contentType parameter.
    InfoDialog(
        visible = showPremiumInfo.value,
        message = premiumContentMessage(asset, asset.premiumContentType),
        onDismiss = remember(showPremiumInfo) { { showPremiumInfo.value = false } }
    )

    // Choosing an option forwards it to eventHandler and then calls onPlayClick with the same
    // position, contentType and asset as the play buttons. The selection lambda does not reset
    // showSubscriptionSheet; within this function, only onDismiss sets it to false.
    SubscriptionSheet(
        options = subscriptionOptions,
        visible = showSubscriptionSheet.value,
        onOptionSelected = { option ->
            eventHandler.onSubscriptionOptionSelected(option)
            onPlayClick(position, contentType, asset)
        },
        onDismiss = remember(showSubscriptionSheet) { { showSubscriptionSheet.value = false } }
    )
}
