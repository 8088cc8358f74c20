package app.episodes.ui

import android.content.Context
import androidx.compose.runtime.State
import analytics.ShareSource
import app.detail2.DetailViewModel
import app.page.CancelDownload
import app.page.ContentDetailsState
import app.page.DownloadEpisode
import app.page.PageViewModel
import app.page.TrailerPlayed
import base.shareAsset
import app.ui.common.getAnalyticsTracker
import app1001.common.domain.model.Action
import app1001.common.domain.model.Episode
import app1001.common.domain.model.Media
import app1001.common.domain.model.MediaAsset
import app1001.common.domain.model.createMedia
import app1001.common.domain.model.createMediaTrailer
import app1001.common.domain.model.download.DownloadState
import app1001.common.domain.model.isp.ContentProviderMetadata
import app1001.common.feature.contentdetail.show.ShowDetailEvent

/**
 * Handles the [Action]s emitted on the show screen.
 * Each supported action type maps to the corresponding side-effect.
 *
 * @param context Android context used for sharing
 */
class ActionHandler(
    /** Dispatches events to the page */
    val dispatch: (ShowDetailEvent) -> Unit,
    /** Opens the login; `true` when requested through "watch for free" */
    val setLoginRequired: (Boolean) -> Unit,
    /** Plays the given media */
    val playMedia: (Media) -> Unit,
    val context: Context,
    /** Plays the content at an external provider */
    val onExternalPlay: (ContentProviderMetadata) -> Unit,
    /** Opens the subscription flow */
    val onSubscribe: () -> Unit,
    /** Handles playback of restricted content */
    val onRestrictedPlay: (MediaAsset) -> Unit,
    /** Current page state with show and episodes */
    val stateHolder: State<ContentDetailsState>,
    /** [PageViewModel] used for the favorite toggle */
    val pageViewModel: PageViewModel,
    /** Source of the login flag for trailer playback */
    val contentState: State<DetailViewModel.State>,
) : (Action) -> Unit {

    /**
     * Being an (Action) -> Unit, the handler can be passed straight to any action callback.
     */
    override operator fun invoke(action: Action) {
        when (action) {

            // ── Favorite toggle  ──────────────
            is Action.Favorite -> {
                val asset = action.asset
                // A null asset skips the toggle, but the tracking call below still runs.
                if (asset != null) {
                    val newValue = !asset.isFavorite
                    pageViewModel.setFavorite(asset as MediaAsset, newValue)
                }
                getAnalyticsTracker().track(favoritesClick)
            }

            // ── Restricted content ───────────────────────────────
            is Action.RestrictedContentPlay -> onRestrictedPlay(action.asset)

            // ── Login required ──────────────────
            Action.Login -> setLoginRequired(false)

            // ── Play selected media ───────────────────────────────────────────
            is Action.Play -> {
                val show = stateHolder.value.show
                // The cast assumes Play carries an Episode; any other asset type throws
                // ClassCastException.
                playMedia(createMedia(show, action.asset as Episode))
            }

            // ── ExternalContentPlay / Open external player ───────────────
            is Action.ExternalContentPlay -> {
                onExternalPlay(action.type)
            }

            // ── PlayTrailer: login check + trailer playback ─────────────────
            is Action.PlayTrailer -> {
                val content = stateHolder.value.show
                // Dispatched before the login check, so the trailer event is recorded even when
                // playback does not start.
                dispatch(TrailerPlayed(content))
                val hasPermission =
                    contentState.value.isLoggedIn
                if (hasPermission) {
                    playMedia(createMediaTrailer(stateHolder.value.show.trailer))
                } else {
                    // false marks a plain login, unlike WatchForFree which passes true.
                    setLoginRequired(false)
                }
            }

            // ── Share content ──────
            is Action.Share -> {
                val asset = action.asset
                shareAsset(asset, context, ShareSource.SERIES)
            }

            // ── Download episode ─────────────────────────
            is Action.Download -> {
                val asset = action.asset
                // Only Idle starts a download and only Downloading cancels one; every other state
                // is ignored.
                if (asset.state == DownloadState.Idle) {
                    val show = stateHolder.value.show
                    // Throws ClassCastException if the asset is not an Episode.
                    val episode = asset as Episode
                    dispatch(DownloadEpisode(show, episode))
                } else if (asset.state == DownloadState.Downloading) {
                    dispatch(CancelDownload(asset))
                }
            }

            // ── Subscribe  ──────────────────────────────────
            Action.Subscribe -> onSubscribe()

            // ── WatchForFree: login requested through "watch for free"
            Action.WatchForFree -> setLoginRequired(true)

            // ── SeasonAndEpisode and others: nothing to do ──
            else -> {}
        }
    }
}
