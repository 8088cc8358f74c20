package app.loading

/**
 * How far a source has loaded: it starts and ends Unloaded.
 */
enum class LoadingState {
    Unloaded,
    Loading,
    Loaded,
}
