package ads

/**
 * Where a scheduled ad is in its life: waiting, loading, ready, playing, and how it ended.
 */
enum class AdItemState {
    NOT_LOADED,
    LOADING,
    LOADED,
    PLAYING,
    FINISHED,
    ERROR,
    DESTROYED,
}
