/*
 * Reads the id of the current sideload content and asks the rating controller to load that
 * content's rating.
 */
package app.activation

class LoadRatingEffect(private val viewModel: MainViewModel) {
    suspend operator fun invoke()
    {
        val contentId = viewModel.sideloadStateReadOnly
            .value
            .content
            .id as String
        viewModel.contentRatingController.loadRating(contentId)
    }
}
