package store

import state.StateHolder

/** Dispatches the state in [stateHolder] to [stateWriter]. */
class StateDispatcher(val stateHolder: StateHolder, val stateWriter: StateWriter)
