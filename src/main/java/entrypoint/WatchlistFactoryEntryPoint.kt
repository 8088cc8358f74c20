package entrypoint

/** The entry point through which the watchlist screen reaches its view model's factory. */
interface WatchlistFactoryEntryPoint
