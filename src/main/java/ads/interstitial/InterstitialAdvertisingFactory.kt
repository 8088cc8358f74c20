package ads.interstitial

import app.player.core.TimeService
import app.scope.AppCoroutineScope
import subscription2.EventEmitter

/**
 * What the interstitial ad loader is built from: the clock, the presenter that shows the
 * interstitials, the emitter and the scope.
 */
class InterstitialAdvertisingFactory(
    val timeService: TimeService,
    val adPresenter: InterstitialAdPresenter,
    val eventEmitter: EventEmitter,
    val coroutineScope: AppCoroutineScope,
)

/**
 * Shows interstitial ads over the content.
 */
interface InterstitialAdPresenter
