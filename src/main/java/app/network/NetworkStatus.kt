package app.network

/** What the device's default network is, as of one reading. */
sealed interface NetworkStatus

/** No network is up. */
data object NoNetwork : NetworkStatus

/** A network is up, of the kind [type]. */
data class ConnectedNetwork(val type: NetworkType) : NetworkStatus

/** The kinds of network the app tells apart (downloads may be limited to Wi-Fi). */
enum class NetworkType { WIFI, MOBILE, ETHERNET, OTHER }
