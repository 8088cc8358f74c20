/*
 * Loads a movie or show by collecting its repository flow into a MovieShowEmitter, suspending
 * while the flow emits, while other asset types return at once.
 */
package app.catalog

import app1001.common.domain.model.Asset
import app1001.common.domain.model.Movie
import app1001.common.domain.model.Show

internal suspend fun Asset.loadAsset(viewModel: SearchViewModel) = when (this) {
    is Movie -> {
        viewModel.assetRepository.observeMovie(this.id).collect(MovieShowEmitter(viewModel, 0))
    }
    is Show -> {
        viewModel.pageRepository.observeShowPrograms(this.id).collect(MovieShowEmitter(viewModel, 1))
    }
    else -> {}
}
