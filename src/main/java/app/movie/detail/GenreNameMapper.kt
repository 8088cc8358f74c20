/*
 * Maps a genre to its name, usable as a plain function value.
 */
package app.movie.detail

import app1001.common.domain.model.Genre

object GenreNameMapper : (Genre) -> String {

    override operator fun invoke(item: Genre): String = item.name
}
