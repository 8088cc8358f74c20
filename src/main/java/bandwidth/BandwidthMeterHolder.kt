package bandwidth

import androidx.media3.datasource.TransferListener
import androidx.media3.exoplayer.upstream.BandwidthMeter

/** Holds the bandwidth meter and the transfer listener that feeds it (usually one object). */
class BandwidthMeterHolder(val bandwidthMeter: BandwidthMeter, val transferListener: TransferListener)
