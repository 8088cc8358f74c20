/*
 * Decides what a play request for premium media leads to: playback, image resizing for logged-in
 * users, the subscription flow, or a recorded restriction. The fetched subscription data itself is
 * unused; every decision reads the current subscriptionState.
 */
package app.activation

import app.session.LoggedIn
import app.strings.ContentPlay
import app1001.common.domain.model.Media
import app1001.common.domain.model.isp.RestrictionType
import app1001.common.domain.model.subscription.PremiumContentType
import app1001.common.domain.model.subscription.canPlay
import app1001.common.domain.model.subscription.isFree
import kotlinx.coroutines.flow.update
import timber.log.Timber

suspend fun MainViewModel.handlePlayContent(contentType: PremiumContentType, media: Media) {
        sportsRepository.getACMSubscriptions().onSuccess {
            val users = subscriptionState.value
            // When the current subscription state allows this content type, playback is requested
            // at once.
            if (users.canPlay(contentType)) {
                handleEvent(ContentPlay(media))
            } else {
                if (routeMapper.resolve(routeMapper.source) is LoggedIn) {
                    applyImageResizerUrl()
                } else{
                    if (users.isFree()) {
                        navigationEffects.send(SubscriptionFlow(isVoucherFlow = false, assetId = media.asset.id))
                    } else {
                        // A paying user without access gets a restriction type derived from the
                        // asset's own premium type, not from the contentType argument.
                        _state.update {
                            it.copy(restrictionType = RestrictionType.valueFor(media.asset.premiumContentType))
                        }
                    }
                }
            }
        }.onFailure {
            if (routeMapper.resolve(routeMapper.source) is LoggedIn) {
                applyImageResizerUrl()
            } else {
                navigationEffects.send(SubscriptionFlow(isVoucherFlow = false, assetId = media.asset.id))
            }
            Timber.d(it)
        }
    }
