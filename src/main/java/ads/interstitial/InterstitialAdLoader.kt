package ads.interstitial

import ads.AdLoader
import app.player.core.TimeService
import app.scope.AppCoroutineScope
import playback.core.AdItemLoader
import subscription2.EventEmitter

/**
 * Loads the interstitial ads, which [adPresenter] shows over the content. Loading an item hands
 * on to the loader of the schedule's own ad sources.
 */
class InterstitialAdLoader(
    val timeService: TimeService,
    val adPresenter: InterstitialAdPresenter,
    val eventEmitter: EventEmitter,
    val coroutineScope: AppCoroutineScope,
) : AdLoader by AdItemLoader()
