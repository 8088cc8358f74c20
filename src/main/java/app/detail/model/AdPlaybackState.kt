package app.detail.model

/**
 * What a detail page's call to action and form draw from: the caption for a subscribed viewer or
 * not, a spinner in place of the row or the main button while [isLoading], the trailing content
 * when [showTrailingContent], and whether the last answer was an error ([isError]).
 */
data class AdPlaybackState(
    val isSubscribed: Boolean = false,
    val isLoading: Boolean = false,
    val showTrailingContent: Boolean = false,
    val isError: Boolean = false,
)
