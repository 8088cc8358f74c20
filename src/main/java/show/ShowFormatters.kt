package show

import app1001.common.domain.model.Genre

/** How a show's fields read in analytics events. */
object ShowFormatters {
    /** A genre by its name, for joining a show's genres into one category. */
    val GENRE_LABEL: (Genre) -> CharSequence = { it.name }
}
