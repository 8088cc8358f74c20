package bandwidth

/** Supplies the bandwidth estimate. */
interface BandwidthProvider
