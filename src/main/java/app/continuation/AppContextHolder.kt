package app.continuation

import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import connectivity.ConnectionStatus
import connectivity.Connected
import connectivity.Disconnected
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.distinctUntilChanged

/**
 * The app context's view of the network: whether the device is online now, and as a flow that
 * starts with the current answer and follows changes.
 */
class AppContextHolder(val application: Application) {
    private val manager: ConnectivityManager
        get() = application.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    /** The capabilities of the active network, null when there is none. */
    val state: NetworkCapabilities?
        get() = manager.activeNetwork?.let { manager.getNetworkCapabilities(it) }

    /** Online when the active network reaches the internet, by its capabilities or its connection state. */
    @Suppress("DEPRECATION")
    fun check(capabilities: NetworkCapabilities?): ConnectionStatus {
        val active = manager.activeNetworkInfo ?: return Disconnected
        val online = capabilities?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) == true || active.isConnected
        return if (online) Connected else Disconnected
    }

    val isConnected: Flow<Boolean> = callbackFlow {
        val callback = object : ConnectivityManager.NetworkCallback() {
            override fun onAvailable(network: Network) {
                trySend(check(state) == Connected)
            }

            override fun onLost(network: Network) {
                trySend(check(state) == Connected)
            }
        }
        trySend(check(state) == Connected)
        manager.registerDefaultNetworkCallback(callback)
        awaitClose { manager.unregisterNetworkCallback(callback) }
    }.distinctUntilChanged()
}
