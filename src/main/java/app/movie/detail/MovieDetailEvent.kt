package app.movie.detail

/** What the movie detail screen reports to its view model (a download asked for or paused, a trailer watched). */
interface MovieDetailEvent
