/*
 * Submits the rating from a SubmitRating event for the content currently in the sideload state,
 * identified by that content's id.
 */
package app.activation

class SubmitRatingEffect(private val action: ViewEvent, private val viewModel: MainViewModel) {
    suspend operator fun invoke() {
        val contentId = viewModel.sideloadStateReadOnly
            .value
            .content
            .id as String
        // Destructuring takes the rating through the data class's component1.
        val (rating) = action as SubmitRating
        viewModel.contentRatingController.submitRating(contentId, rating)
    }
}
