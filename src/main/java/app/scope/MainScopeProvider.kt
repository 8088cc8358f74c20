package app.scope

/** Gives the player's scopes on the main thread; the player's services hold it and pass it on. */
class MainScopeProvider
