/*
 * Groups the services, state and configuration that an ad component needs into one value that has
 * no behaviour of its own.
 */
package ads.bitmovin

import app.ads.client.AdClient
import app.ads.events.AdEventConsumer
import app.scope.AppCoroutineScope
import app.player.core.TimeService
import app.store.PlaybackStore
import com.bitmovin.player.api.PlayerConfig
import subscription2.EventEmitter

/**
 * Every property is a read-only val fixed at construction, so changing a dependency means building
 * a new instance.
 */
class AdDependencies(val coroutineScope: AppCoroutineScope,
                     val timeService: TimeService,
                     val eventEmitter: EventEmitter,
                     val controls: AdControls,
                     val store: PlaybackStore,
                     val adClient: AdClient,
                     val adEventConsumer: AdEventConsumer,
                     val playerConfig: PlayerConfig,
                     val vastResponseMapper: AdType
)
