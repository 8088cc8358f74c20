package app.errors

/** Where the player's loading errors go; the player's services pass it on. */
class ErrorHandler
