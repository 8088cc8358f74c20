/*
 * Bundles the shared services that the media source factory reads when it builds DASH, HLS and
 * Smooth sources. It holds them without logic of its own.
 */
package media.source

import androidx.media3.exoplayer.dash.BaseUrlExclusionList
import com.bitmovin.player.api.live.SourceLiveConfig
import dash.DashMediaSourceTimeDelegate
import subscription2.EventEmitter
import player.factories.LoaderSequenceProvider
import app.playback.ConfigService

internal class SourceFactoryDependencies(
  val configService: ConfigService,
  val liveConfig: SourceLiveConfig,
  val bitmovinDashMediaSourceTimeDelegate: DashMediaSourceTimeDelegate,
  val loaderFactory: LoaderSequenceProvider,
  val baseUrlExclusionList: BaseUrlExclusionList,
  val eventEmitter: EventEmitter
)
