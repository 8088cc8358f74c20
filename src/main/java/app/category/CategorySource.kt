package app.category

/** Where a "see all" page's items come from: the user's continue-watching list, recommendations, or a container's query. */
enum class CategorySource { CONTINUE_WATCHING, RECOMMENDATIONS, CATEGORY }
