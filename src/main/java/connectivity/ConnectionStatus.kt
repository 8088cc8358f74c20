/*
 * Connectivity as a sealed type whose Connected and Disconnected are singleton objects.
 */
package connectivity

sealed class ConnectionStatus

object Connected : ConnectionStatus()

object Disconnected : ConnectionStatus()
