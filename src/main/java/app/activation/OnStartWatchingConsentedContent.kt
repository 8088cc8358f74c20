package app.activation

/**
 * View event carrying the consent code for content to start.
 */
data class OnStartWatchingConsentedContent(
    val consentCode: String
) : ViewEvent
