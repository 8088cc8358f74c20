package app.catalog

/** The kinds of result that the search screen filters by: one per results module. */
enum class SearchType {
    MOVIE,
    TV_SHOW,
    SERIES,
}
