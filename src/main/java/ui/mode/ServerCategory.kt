package ui.mode

/** The kind of server a source comes from; None when it names none. */
enum class ServerCategory {
    None,
    Primary,
    Fallback,
}
