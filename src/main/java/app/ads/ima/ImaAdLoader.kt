package app.ads.ima

import ads.AdLoader
import ads.common.AdPlaybackState
import android.view.ViewGroup
import app.deficiency.DeficiencyService
import app.player.core.TimeService
import app.scope.AppCoroutineScope
import app.store.PlaybackStore
import com.bitmovin.player.api.advertising.AdvertisingConfig
import playback.core.AdItemLoader
import subscription2.EventEmitter

/**
 * Loads the IMA ads of the schedule; the ads are shown in [adViewGroup]. Loading an item hands
 * on to the loader of the schedule's own ad sources.
 */
class ImaAdLoader(
    val store: PlaybackStore,
    val eventEmitter: EventEmitter,
    val deficiencyService: DeficiencyService,
    val adConfig: AdvertisingConfig,
    val timeService: TimeService,
    val adPlaybackState: AdPlaybackState,
    val imaAdFactory: ImaAdFactory,
    val adViewGroup: ViewGroup?,
    val adEventRelayProvider: ImaAdEventRelayProvider,
    val imaAdsComponentsProvider: ImaAdsComponentsProvider,
    val imaAdLoaderProvider: ImaAdLoaderProvider,
    val coroutineScope: AppCoroutineScope,
) : AdLoader by AdItemLoader()
