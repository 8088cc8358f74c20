package localization

/** The app's language: its locale code ("en", "ar", ...). */
data class LocalizationState(val localeCode: String = "en")
