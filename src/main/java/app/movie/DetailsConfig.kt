package app.movie

/** How a details page is laid out, as the page's caller hands it on. */
class DetailsConfig
