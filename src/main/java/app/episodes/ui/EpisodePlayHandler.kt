/*
 * Chooses what an episode click does by reading the show from contentState at click time, so the
 * decision follows the latest screen state. ShowDetailScreen remembers one instance and passes it
 * down as onClickEpisodePlay.
 */
package app.episodes.ui

import androidx.compose.runtime.State
import app.navigation2.ContentSelectionHandler
import app.navigation2.SubscriptionActionLambda
import app.di.factory.EventDispatcher
import app.page.ContentDetailsState
import app1001.common.domain.model.Episode
import app1001.common.domain.model.createMedia
import app1001.common.domain.model.isp.ContentProviderMetadata
import app1001.common.domain.model.isp.ContentProviderType
import app1001.common.domain.model.subscription.canPlay
import app1001.common.domain.model.subscription.isFree

/**
 * Handles a click on an episode: plays it right away, or sends the user to the
 * subscription, content provider or purchase flow.
 */
class OnEpisodePlayHandler(
    private val premiumContentType: Int,
    private val onFreeContentPlay: SubscriptionActionLambda,
    private val onProviderPlay: ContentSelectionHandler,
    private val onPurchaseRequired: ContentSelectionHandler,
    private val dispatcher: EventDispatcher,
    private val contentState: State<ContentDetailsState>,
) : (Episode) -> Unit {

    /**
     * The show's own free check runs first, so a free show plays even when the handler's
     * premiumContentType is not free.
     */
    override fun invoke(episode: Episode) {
        val analyticsTracker = app.ui.common.getAnalyticsTracker()
        // Logged on every click, before any branch, including clicks that end in another flow.
        analyticsTracker.log(TrackEpisodeEvent(episode, 0))

        // Kept as a lambda so media is created and dispatched only on the branches that play.
        val playAction = { dispatcher(createMedia(contentState.value.show, episode)) }

        if (contentState.value.show.premiumContentType.isFree()) {
            playAction()
            return
        }

        when {
            (premiumContentType.isFree()) -> onFreeContentPlay()
            // OSN and TOD shows reach the provider flow with the current contentKey before canPlay
            // is checked.
            contentState.value.show.premiumContentType.isOsn() -> onProviderPlay(ContentProviderMetadata(ContentProviderType.OSN, contentState.value.contentKey))
            contentState.value.show.premiumContentType.isTod() -> onProviderPlay(ContentProviderMetadata(ContentProviderType.TOD, contentState.value.contentKey))
            (!premiumContentType.canPlay(contentState.value.show.premiumContentType)) -> onPurchaseRequired(contentState.value.show)
            else -> playAction()
        }
    }
}
