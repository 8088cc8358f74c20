/*
 * Sets isDownloadOverMobileDataDialogVisible in the view model's state only when the movie has
 * media, the downloadOnlyOnWifi preference is on and the current network is a ConnectedNetwork of
 * type MOBILE.
 */
package app.movie.detail

import app.network.ConnectedNetwork
import app.network.NetworkType
import app1001.common.domain.model.Movie
import kotlinx.coroutines.flow.first

// Shows the mobile data dialog when downloads are limited to Wi-Fi and the device is on mobile data.
class DownloadNetworkCheck(
    private val movie: Movie,
    private val viewModel: MovieDetailViewModel
) {
    suspend operator fun invoke() {
        if (movie.media.isNotEmpty()) {
            val preferences = viewModel.userPreferences.applicationPreferences.first()
            if (preferences.downloadOnlyOnWifi) {
                // networkStatus is queried twice, once for the type test and once for the cast.
                if ((viewModel.connectivityManager.networkStatus(viewModel.connectivityManager.manager) is ConnectedNetwork) && (viewModel.connectivityManager.networkStatus(viewModel.connectivityManager.manager) as ConnectedNetwork).type == NetworkType.MOBILE) {
                    // Retries compare-and-set until no other update raced in, so concurrent state
                    // changes are kept.
                    while (true) {
                        val oldValue = viewModel.state.value
                        val predicate = { it: MovieDetailViewState ->
                            it.copy(isDownloadOverMobileDataDialogVisible = true)
                        }
                        if (viewModel.state.compareAndSet(oldValue, predicate(oldValue))) {
                            break
                        }
                    }
                }
            }
        }
    }
}
