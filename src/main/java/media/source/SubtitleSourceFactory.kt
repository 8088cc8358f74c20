/*
 * Carries the player and the warning reporter used when checking side-loaded subtitle support.
 */
package media.source

import app.offline.OfflineContentRepository
import app.player2.ExoPlayerWrapper

internal class SubtitleSourceFactory(
  val deficiencyService: OfflineContentRepository,
  val exoPlayer: ExoPlayerWrapper,
  val subtitleMediaSourceFactoryProvider: SubtitleMediaSourceFactoryProvider
)
