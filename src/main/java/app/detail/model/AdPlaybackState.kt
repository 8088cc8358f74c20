package app.detail.model

/**
 * What a detail screen's form draws from: whether its request is on its way ([isLoading], the
 * main button then gives way to a progress indicator) and whether the last answer was an error
 * ([isError]).
 */
data class AdPlaybackState(
    val isLoading: Boolean = false,
    val isError: Boolean = false,
)
