/*
 * Calls userPreferences.refresh(false), then clearLoading, which hides the mobile-data dialog.
 */
package app.movie.detail

class LoadingFinisher(private val viewModel: MovieDetailViewModel) {
    suspend operator fun invoke() {
        viewModel.userPreferences.refresh(false)
        viewModel.clearLoading()
    }
}
