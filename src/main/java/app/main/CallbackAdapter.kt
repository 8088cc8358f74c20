/*
 * Routes one-argument callbacks to a handler chosen by the integer kind given at construction. The
 * kind fixes both the type the receiver is cast to and the type the incoming value is cast to, so
 * kind and receiver must agree. A mismatch compiles and constructs fine, then throws
 * ClassCastException on the first invoke. Several kinds share one body: 1 and 2, 4 and 5, 6 and 7,
 * and 8 plus 10 through 18. Kinds 22 to 28 and the fallback pass each player event on to every
 * entry of DelegatingPlayer's videoAdCallbacks.
 */
package app.main

import androidx.lifecycle.viewModelScope
import app.account.AccountEvent
import app.account.AccountViewModel
import app.ui.common.getAnalyticsTracker as analyticsTracker
import zalvilia.PlayerStateEvent
import app.category.PageType
import app.category.CategorySource
import app.player.core.CastPlaybackTimeline
import app.player.core.FixedCastTime
import app.player.core2.DelegatingPlayer
import app.player.core2.PlayerImpl
import app.catalog.CategoryDestination
import app.ui.compose.SubscriptionEvent
import app.ui.compose.SubscriptionViewModel2
import app.ui.compose.UiAction
import app.voucher.VoucherViewModel
import app.voucher.ActivateVoucher
import app1001.common.domain.model.Asset
import app1001.common.domain.model.cms.Container
import app1001.common.feature.MainActivityEvent
import app.activation.MainViewModel
import com.bitmovin.player.api.event.PlayerEvent.PlaybackFinished
import com.bitmovin.player.api.event.PlayerEvent.Error
import com.bitmovin.player.api.event.PlayerEvent.Paused
import com.bitmovin.player.api.event.PlayerEvent.Play
import com.bitmovin.player.api.event.PlayerEvent.Playing
import com.bitmovin.player.api.event.SourceEvent.Error as SourceErrorEvent
import com.bitmovin.player.api.event.SourceEvent.Loaded
import com.bitmovin.player.api.event.PlayerEvent.StallEnded
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/** Forwards a single-argument callback to [receiver], selected by [kind]. */
class CallbackAdapter(private val kind: Int, private val receiver: Any) : (Any?) -> Unit {
    /**
     * Every branch casts value with as to a non-null type, so a null argument throws rather than
     * being ignored, even though the parameter is nullable.
     */
    override fun invoke(value: Any?) {
        when (kind) {
            // Kind 0 is what MainScreenContent builds for MainScreen's onEvent, sending each
            // MainActivityEvent to MainViewModel.processEvent.
            0 -> { (receiver as MainViewModel).processEvent(value as MainActivityEvent) }
            // Kinds 1 and 2 behave identically: both hand the voucher activation to
            // VoucherViewModel.processEvent.
            1 -> { (receiver as VoucherViewModel).processEvent(value as ActivateVoucher) }
            2 -> { (receiver as VoucherViewModel).processEvent(value as ActivateVoucher) }
            3 -> {
                val action = value as UiAction
                val vm = receiver as SubscriptionViewModel2
                // Only Verify and Refresh act; any other UiAction falls into the empty else and is
                // dropped.
                when (action) {
                    UiAction.Verify -> {
                        // The verify analytics event is tracked before the purchase check, so it
                        // is recorded even when the branch then returns early.
                        analyticsTracker().track(SubscriptionEvent.VERIFY_PURCHASE)
                        val current = vm.state.value
                        // With no purchase in the current state, return leaves invoke entirely:
                        // isProcessing stays as it was and no server call is launched.
                        val purchase = current.purchase ?: return
                        // isProcessing is set before the coroutine is launched, so the state
                        // already shows processing when purchaseOnServerSide begins.
                        vm.state.update { it.copy(isProcessing = true) }
                        // Runs in viewModelScope, so the server call is cancelled if the view
                        // model is cleared.
                        vm.viewModelScope.launch {
                            vm.purchaseOnServerSide(purchase)
                        }
                    }
                    // Refresh reloads the billing result in the same scope, with no analytics and
                    // no change to isProcessing.
                    UiAction.Refresh -> vm.viewModelScope.launch { vm.loadBillingResult() }
                    else -> {}
                }
            }
            // Kinds 4 and 5 copy the player state's playbackTime into FixedCastTime.currentTime;
            // each event overwrites the previous value.
            4 -> {
                val event = value as PlayerStateEvent
                (receiver as FixedCastTime).currentTime = event.playerState.playbackTime
            }
            5 -> {
                val event = value as PlayerStateEvent
                (receiver as FixedCastTime).currentTime = event.playerState.playbackTime
            }
            // Kinds 6 and 7 pass the whole player-state event to
            // CastPlaybackTimeline.handlePlayerState.
            6 -> {
                val event = value as PlayerStateEvent
                (receiver as CastPlaybackTimeline).handlePlayerState(event)
            }
            7 -> {
                val event = value as PlayerStateEvent
                (receiver as CastPlaybackTimeline).handlePlayerState(event)
            }
            // Kind 8, like kinds 10 through 18, opens the asset through
            // ContentNavigator.navigateToAsset.
            8 -> { (receiver as ContentNavigator).navigateToAsset(value as Asset) }
            9 -> {
                val container = value as Container
                val nav = receiver as ContentNavigator
                // The template's item type picks the destination: continue-watching and
                // recommendation rows get their own category source and page type, every other
                // type becomes a plain category page.
                val type = container.template.itemType
                when {
                    type == Container.ItemType.ContinueWatching -> {
                        // The literal "Continue Watching" fills the argument slot where the other
                        // branches pass container.query; the trailing true is passed in all three
                        // branches.
                        nav.navigateTo(
                            CategoryDestination.create(
                                container.title,
                                "Continue Watching",
                                CategorySource.CONTINUE_WATCHING,
                                PageType.CONTINUE_WATCHING,
                                container.isLiveContent,
                            ),
                            true,
                        )
                    }
                    type == Container.ItemType.MovieRecommendations ||
                    type == Container.ItemType.ShowRecommendations -> {
                        // The title is read from a string resource through the navigator's context
                        // rather than from the container, while the container's query is still
                        // used.
                        val title = nav.context.getString(2131952229)
                        nav.navigateTo(
                            CategoryDestination.create(
                                title,
                                container.query,
                                CategorySource.RECOMMENDATIONS,
                                PageType.RECOMMENDATIONS,
                                container.isLiveContent,
                            ),
                            true,
                        )
                    }
                    else -> {
                        val title = container.title
                        val query = container.query
                        val source = CategorySource.CATEGORY
                        // Example: a container whose item type is Portrait yields a
                        // CATEGORY-source destination with PageType.PORTRAIT and the container's
                        // own title and query.
                        val itemType = container.template.itemType
                        // Layout follows the container's item type; anything else is shown wide.
                        val layout = when (itemType) {
                            is Container.ItemType.Portrait -> PageType.PORTRAIT
                            is Container.ItemType.Wide -> PageType.WIDE
                            is Container.ItemType.Category -> PageType.CATEGORY
                            else -> PageType.WIDE
                        }
                        nav.navigateTo(
                            CategoryDestination.create(title, query, source, layout, container.isLiveContent),
                            true,
                        )
                    }
                }
            }
            10 -> { (receiver as ContentNavigator).navigateToAsset(value as Asset) }
            11 -> { (receiver as ContentNavigator).navigateToAsset(value as Asset) }
            12 -> { (receiver as ContentNavigator).navigateToAsset(value as Asset) }
            13 -> { (receiver as ContentNavigator).navigateToAsset(value as Asset) }
            14 -> { (receiver as ContentNavigator).navigateToAsset(value as Asset) }
            15 -> { (receiver as ContentNavigator).navigateToAsset(value as Asset) }
            16 -> { (receiver as ContentNavigator).navigateToAsset(value as Asset) }
            17 -> { (receiver as ContentNavigator).navigateToAsset(value as Asset) }
            18 -> { (receiver as ContentNavigator).navigateToAsset(value as Asset) }
            // Kind 19 forwards the account event to AccountViewModel.onEvent.
            19 -> { (receiver as AccountViewModel).onEvent(value as AccountEvent) }
            20 -> {
                // PlayerImpl's player error handler: its init registers kind 20 for player errors.
                (receiver as PlayerImpl).onError(value as com.bitmovin.player.api.deficiency.ErrorEvent)
            }
            21 -> {
                // The same handler for source errors (kind 21).
                (receiver as PlayerImpl).onError(value as com.bitmovin.player.api.deficiency.ErrorEvent)
            }
            // Kind 22 calls onError on each ad callback with no arguments, so the error's details
            // do not reach the callbacks.
            22 -> {
                val event = value as Error
                val delegatingPlayer = receiver as DelegatingPlayer
                for (callback in delegatingPlayer.videoAdCallbacks) callback.onError()
            }
            23 -> {
                val event = value as SourceErrorEvent
                val delegatingPlayer = receiver as DelegatingPlayer
                for (callback in delegatingPlayer.videoAdCallbacks) {
                    // the callbacks take no action for this event
                }
            }
            // Kind 24 hands the event's pause time to every callback's onPause.
            24 -> {
                val event = value as Paused
                val delegatingPlayer = receiver as DelegatingPlayer
                for (callback in delegatingPlayer.videoAdCallbacks) callback.onPause(event.time)
            }
            25 -> {
                val event = value as Play
                val delegatingPlayer = receiver as DelegatingPlayer
                // While dirty is set, a play event reports the player's duration through
                // onDuration instead of calling onPlay. Example: with dirty true and two
                // callbacks, both get onDuration, and the next Play gives both onPlay.
                for (callback in delegatingPlayer.videoAdCallbacks) {
                    if (delegatingPlayer.dirty) {
                        callback.onDuration(delegatingPlayer.player.getDuration())
                    } else {
                        callback.onPlay(event.time)
                    }
                }
                // Cleared only after every callback has been visited, so all of them see the same
                // choice; it is cleared even when videoAdCallbacks is empty.
                delegatingPlayer.dirty = false
            }
            26 -> {
                val event = value as Playing
                val delegatingPlayer = receiver as DelegatingPlayer
                // Kind 26 passes the playing time to each callback's onPlaying.
                for (callback in delegatingPlayer.videoAdCallbacks) callback.onPlaying(event.time)
            }
            27 -> {
                val event = value as PlaybackFinished
                val delegatingPlayer = receiver as DelegatingPlayer
                // Kind 27 reports the end of playback as onComplete on every callback.
                for (callback in delegatingPlayer.videoAdCallbacks) callback.onComplete()
            }
            28 -> {
                val event = value as Loaded
                val delegatingPlayer = receiver as DelegatingPlayer
                for (callback in delegatingPlayer.videoAdCallbacks) {
                    // the callbacks take no action for this event
                }
            }
            else -> {
                // Every kind not matched above, including any number above 28 or below 0, is taken
                // as a stall-ended event, and the casts throw if value or receiver is anything
                // else.
                val event = value as StallEnded
                val delegatingPlayer = receiver as DelegatingPlayer
                for (callback in delegatingPlayer.videoAdCallbacks) {
                    // the callbacks take no action for this event
                }
            }
        }
    }
}
