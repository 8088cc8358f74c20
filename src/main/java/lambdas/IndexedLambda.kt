package lambdas

import app1001.common.domain.model.Asset

/** A grid's item click: hands the asset clicked (one of [state]'s items) to [callback]. */
class IndexedLambda(private val kind: Int, private val state: Any?, private val callback: (Any?) -> Any?) : (Asset) -> Unit {
    override fun invoke(asset: Asset) {
        callback(asset)
    }
}
