/*
 * Groups the cast connection states that count as an active session.
 */
package connection

import castsession.CastConnectionState

fun CastConnectionState.isConnectingOrConnected(): Boolean =
    this == CastConnectionState.Connecting || this == CastConnectionState.Connected
