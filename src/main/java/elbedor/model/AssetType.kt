package elbedor.model

/**
 * What a CMS item opens: a movie, a show, one of its seasons or episodes, or a category.
 */
enum class AssetType {
    MOVIE,
    SHOW,
    SEASON,
    EPISODE,
    CATEGORY,
}
