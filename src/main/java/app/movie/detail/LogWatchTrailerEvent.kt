/*
 * Event carrying the movie whose trailer watch is to be logged.
 */
package app.movie.detail

import app1001.common.domain.model.Movie

data class LogWatchTrailerEvent(val movie: Movie) : MovieDetailEvent
