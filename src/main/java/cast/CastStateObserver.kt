package cast

import store.Store

/** Passes the cast state [castStateProvider] supplies into [store]. */
class CastStateObserver(val store: Store, val castStateProvider: CastStateProvider)
