package app.activation

/**
 * Family mode keeps the rating of the asset on screen; a rating that is not family safe while
 * family mode is on opens the family-mode popup.
 */
internal fun publishUiUpdate(viewModel: MainViewModel, current: ContentRatingState, contentRating: String): String {
    if (viewModel.safeModeState.value.activateSafeMode && contentRating.isNotEmpty() && contentRating != current.safeModeContentRating) {
        viewModel.familyModeClickedJob()
    }
    return contentRating
}
