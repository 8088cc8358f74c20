package app.player3

/** Wraps a protected stream's key requests with the content token and key id the licence server asks for. */
class DrmRequestBuilder(val state: DrmToken)

/** The content [token] and key id ([kid]) of a protected stream. */
data class DrmToken(val token: String, val kid: String)
