package app1001.common.feature.downloads

/** What the downloads screen asks of its view model. */
sealed interface DownloadsEvent {
    /** Opens the downloaded show [id]. */
    data class Select(val id: String) : DownloadsEvent

    /** Goes back from an opened show to the list. */
    data object ClearSelection : DownloadsEvent
}
