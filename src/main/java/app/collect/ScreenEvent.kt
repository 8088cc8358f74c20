package app.collect

/** What a screen's error view reports back. */
sealed interface ScreenEvent {
    /** Try again. */
    object Default : ScreenEvent
}

/** Where the content a screen shows comes from: nothing asked yet, loading, or loaded. */
enum class FlowSource { Idle, Loading, Loaded }
