package app1001.common.domain.model

/** The user's app preferences: the language and whether downloads wait for Wi-Fi. */
data class ApplicationPreferences(
    val localeCode: String = "en",
    val downloadOnlyOnWifi: Boolean = false,
)
