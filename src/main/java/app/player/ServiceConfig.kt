package app.player

/** Where the player reads playback details from: the video platform's address, account and policy key, and the session's key. */
data class ServiceConfig(val endpointURL: String, val accountId: String, val policyKey: String, val sessionKey: String)
