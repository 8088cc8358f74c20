package app.di.factory

/** The downloads screen's action: it hands on what was chosen (null: go on to browse). */
typealias DownloadAction = (Any?) -> Unit

/** A click on the downloads banner: hands [adapter] the click; the click carries no event of its own. */
class DownloadEventLambda(@JvmField val adapter: MultiTargetEventAdapter, @JvmField val kind: Int) : () -> Unit {
    override fun invoke() {
        adapter(Unit)
    }
}
