package app.category

/** The kind of page a container's grid shows, which picks its cells. */
enum class PageType { RECOMMENDATIONS, WIDE, CONTINUE_WATCHING, CATEGORY, PORTRAIT }
