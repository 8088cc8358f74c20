package movie

import app1001.common.domain.model.Genre

/** How a movie's fields read in analytics events. */
object MovieFormatters {
    /** A genre by its name, for joining a movie's genres into one category. */
    val GENRE_LABEL: (Genre) -> CharSequence = { it.name }
}
