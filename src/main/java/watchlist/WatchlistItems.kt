package watchlist

/** The watchlist's items: the modules of the user's content. */
typealias WatchlistItems = app.content.state.MyContentState
