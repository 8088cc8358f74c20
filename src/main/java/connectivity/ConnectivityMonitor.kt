package connectivity

import android.content.Context
import subscription2.EventEmitter

/** Watches the network connectivity of [context] and sends its changes through [eventEmitter]. */
class ConnectivityMonitor(val context: Context, val eventEmitter: EventEmitter)
