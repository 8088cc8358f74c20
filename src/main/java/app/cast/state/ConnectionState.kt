package app.cast.state

typealias ConnectionState = castsession.CastConnectionState

/** A cast session is up or on its way. */
fun isConnectedOrConnecting(state: ConnectionState): Boolean =
    state == ConnectionState.Connected || state == ConnectionState.Connecting
