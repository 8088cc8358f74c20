package app.offline

/**
 * Warnings reported while downloading or playing offline content, each with the code written to
 * the web UI.
 */
enum class OfflineWarningCode(val code: String) {
    General("general"),
}
