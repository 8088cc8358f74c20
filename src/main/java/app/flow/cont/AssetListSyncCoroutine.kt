/*
 * Pulls the user's favorites and watch history from the middleware, merges them, and replaces the
 * locally stored user lists with the result. A failed favorites fetch aborts the sync. A failed
 * history fetch counts as an empty history.
 */
package app.flow.cont

import app1001.common.domain.model.Movie

internal class AssetListSyncCoroutine(private val repository: UserAssetRepository) {
    suspend operator fun invoke() {
        // Any failure along the way is swallowed and the local lists stay as they are.
        runCatching {
            val remote = repository.middlewareDataSource.fetchFavorites()
            val favorites = remote.getOrThrow()
            val watched = repository.middlewareDataSource.fetchWatchHistory().getOrElse { emptyList() }

            val watchedIds = watched.map { it.id }
            val favoriteIds = favorites.map { it.id }

            // Favorites come first, and a favorite Movie that is also in the history is marked
            // recently watched. History items that are not favorites follow. Favorites [a, b] with
            // history [b, c] give [a, b, c].
            val merged = if (favorites.isNotEmpty()) {
                favorites.map { asset ->
                    if (asset.id in watchedIds && asset is Movie) {
                        asset.copy(
                            isRecentlyWatched = true,
                        )
                    } else {
                        asset
                    }
                } + watched.filter { it.id !in favoriteIds }
            } else {
                watched
            }

            if (merged.isNotEmpty()) {
                repository.localDataSource.deleteUserData()
                repository.localDataSource.updateList(merged, preserveDownloads = true)
            }
        }
    }
}
