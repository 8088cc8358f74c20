package app.player2

import common.ProgressListener
import sources.SourceFactory

/** Built by app.result.ServiceFactory (type 17) over a source factory, then given its listener and switched on. */
class AdsLoader(val sourceFactory: SourceFactory, @JvmField var enabled: Boolean) {
    @JvmField
    var progressListener: ProgressListener? = null
}
