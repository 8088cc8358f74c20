package app.actions

import app1001.common.domain.model.Action

/** Hands a user's action on an asset (play, favourite, share, ...) to the screen that acts on it. */
typealias ActionDispatcher = (Action) -> Unit

/** What a user's action carries into the handler that builds its deferred action. */
typealias ActionInput = Any
