package app.model

/** A state that is not known yet. */
enum class Status {
    UNKNOWN,
}
