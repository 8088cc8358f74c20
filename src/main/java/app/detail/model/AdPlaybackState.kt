package app.detail.model

/**
 * What a detail page's call to action shows: the caption for a subscribed viewer or not, a spinner
 * in place of the row while [isLoading], and the trailing content when [showTrailingContent].
 */
data class AdPlaybackState(
    val isSubscribed: Boolean = false,
    val isLoading: Boolean = false,
    val showTrailingContent: Boolean = false,
)
