package network

import android.net.ConnectivityManager
import android.net.NetworkCapabilities

/** Tells whether the device is online. */
class ConnectivityObserver(val manager: ConnectivityManager) {
    fun isConnected(): Boolean =
        manager.activeNetwork?.let { manager.getNetworkCapabilities(it) }
            ?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) == true
}

/** Tells whether the network is metered (downloads on Wi-Fi only read it). */
class NetworkMonitor(val manager: ConnectivityManager) {
    fun isMetered(): Boolean = manager.isActiveNetworkMetered
}
