package monitor

import bandwidth.BandwidthProvider
import subscription2.EventEmitter

/** Watches the bandwidth [bandwidthProvider] reports and sends its changes through [eventEmitter]. */
class BandwidthMonitor(val bandwidthProvider: BandwidthProvider, val eventEmitter: EventEmitter)
