package app.details

/** Whether a details screen lies over the main content (then the back overlay shows). */
sealed interface DetailsContentHolder {
    object Active : DetailsContentHolder
    object Inactive : DetailsContentHolder
}
