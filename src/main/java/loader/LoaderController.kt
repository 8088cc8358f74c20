package loader

import bandwidth.BandwidthMeterHolder

/** Runs the loaders [loaderFactory] makes, measured by [bandwidthMeter]. */
class LoaderController(val loaderFactory: LoaderFactory, val bandwidthMeter: BandwidthMeterHolder)
