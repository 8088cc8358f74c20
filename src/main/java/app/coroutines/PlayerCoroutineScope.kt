package app.coroutines

/** The player's coroutine scope, under the name the player services take it by. */
typealias PlayerCoroutineScope = app.scope.AppCoroutineScope
