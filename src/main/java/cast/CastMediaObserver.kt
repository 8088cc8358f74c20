package cast

import store.Store

/** Passes the media of the cast session [castStateProvider] supplies into [store]. */
class CastMediaObserver(val store: Store, val castStateProvider: CastStateProvider)
