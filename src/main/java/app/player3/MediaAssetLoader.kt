package app.player3

import app1001.common.domain.model.MediaAsset
import timber.log.Timber

class MediaAssetLoader(
  private val owner: PlayerViewModel,
  private val asset: MediaAsset,
) {

  suspend fun load() {
    // If loadStreamDetails throws, resolveAndPlay is skipped and the error only logged.
    runCatching {
      owner.loadStreamDetails()
      owner.fetchRoyaStream(asset.id)
    }.onFailure {
      Timber.tag("runCatchingWithLog")
      Timber.e(it, "Error: %s", it.message)
    }
  }
}
