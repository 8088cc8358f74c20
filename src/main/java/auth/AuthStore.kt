package auth

/** Holds the session's authentication. */
interface AuthStore
