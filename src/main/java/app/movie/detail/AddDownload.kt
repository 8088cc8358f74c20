/*
 * Event asking the movie detail screen to download the given movie.
 */
package app.movie.detail

import app1001.common.domain.model.Movie

data class AddDownload(val movie: Movie) : MovieDetailEvent
