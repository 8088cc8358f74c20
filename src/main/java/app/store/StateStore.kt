package app.store

import kotlin.reflect.KClass

/**
 * Holds the player's states, one per runtime class and ID, and applies actions to them.
 */
interface StateStore {
    fun dispatch(action: Action)

    fun register(state: State)

    fun unregister(stateClass: KClass<*>, id: String?)

    fun get(stateClass: KClass<*>, id: String?): State

    fun find(stateClass: KClass<*>, id: String?): State?
}

/**
 * A state kept in a [StateStore]; a null ID marks the player-wide state.
 */
interface State {
    val id: String?
}

/**
 * A change for the store; the children are dispatched after it.
 */
interface Action {
    fun children(): List<Action> = emptyList()
}

data class StateKey(val stateClass: KClass<*>, val id: String?)
