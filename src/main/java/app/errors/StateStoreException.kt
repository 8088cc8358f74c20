/*
 * Thrown when a second state is registered under an ID already in use.
 */
package app.errors

import app.store.State

class StateStoreException(message: String) : IllegalStateException(message) {
    constructor(state: State, id: String?) :
        this("A state of type ${state::class.simpleName} with ID $id is already registered.")
}
