package network

import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.distinctUntilChanged

/** Tells whether the device is online. */
class ConnectivityObserver(val manager: ConnectivityManager) {
    fun isConnected(): Boolean =
        manager.activeNetwork?.let { manager.getNetworkCapabilities(it) }
            ?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) == true

    /** Whether the device is online, as of one reading. */
    data class Status(val isConnected: Boolean)

    val systemService: ConnectivityManager get() = manager

    /** The kind of the default network of [manager], or NoNetwork when none is up. */
    fun networkStatus(manager: ConnectivityManager): app.network.NetworkStatus {
        val capabilities = manager.activeNetwork?.let { manager.getNetworkCapabilities(it) } ?: return app.network.NoNetwork
        return app.network.ConnectedNetwork(
            when {
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> app.network.NetworkType.WIFI
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> app.network.NetworkType.MOBILE
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> app.network.NetworkType.ETHERNET
                else -> app.network.NetworkType.OTHER
            }
        )
    }

    fun statusOf(manager: ConnectivityManager): Status = Status(ConnectivityObserver(manager).isConnected())

    /** The status on every change of the default network, starting with the current one. */
    val statusFlow: Flow<Status>
        get() = callbackFlow {
            val callback = object : ConnectivityManager.NetworkCallback() {
                override fun onAvailable(network: Network) { trySend(statusOf(manager)) }
                override fun onLost(network: Network) { trySend(statusOf(manager)) }
                override fun onCapabilitiesChanged(network: Network, capabilities: NetworkCapabilities) {
                    trySend(statusOf(manager))
                }
            }
            trySend(statusOf(manager))
            manager.registerDefaultNetworkCallback(callback)
            awaitClose { manager.unregisterNetworkCallback(callback) }
        }.distinctUntilChanged()
}

/** Tells whether the network is metered (downloads on Wi-Fi only read it). */
class NetworkMonitor(val manager: ConnectivityManager) {
    fun isMetered(): Boolean = manager.isActiveNetworkMetered
}
