package ads.bitmovin

import ads.AdLoader
import ads.AdSchedule
import app.ads.client.AdClient
import app.player.core.TimeService
import app.scope.AppCoroutineScope
import playback.core.AdItemLoader
import subscription2.EventEmitter
import tracking.EventReporter

/**
 * Loads the Bitmovin (VAST) ads of [adSchedule], asking [networkService] and parsing with
 * [adResponseParser]; its events go out through [eventEmitter] and [eventReporter]. Loading an
 * item hands on to the loader of the schedule's own ad sources.
 */
class BitmovinAdLoader(
    val networkService: AdClient,
    val adResponseParser: AdType,
    val coroutineScope: AppCoroutineScope,
    val timeService: TimeService,
    val eventEmitter: EventEmitter,
    val eventReporter: EventReporter,
    val adSchedule: AdSchedule,
) : AdLoader by AdItemLoader()
