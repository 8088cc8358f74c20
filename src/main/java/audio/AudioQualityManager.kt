/*
 * Owns a child coroutine scope and starts an AudioQualityCollector in it during construction.
 * dispose cancels that scope, which stops the collection.
 */
package audio

import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import app.lifecycle.Disposable
import coroutines.ScopeProvider
import adsloader.AdsLoaderFactory
import app.store.EventBus
import util.childScope

internal class AudioQualityManager(
    internal val store: EventBus,
    internal val trackSelector: AdsLoaderFactory,
    coroutineScope: ScopeProvider
) : Disposable {

    /**
     * Every coroutine this manager starts runs in this scope, so cancelling it in dispose ends all
     * of them.
     */
    internal val coroutineScope = coroutineScope.childScope(null)

    init {
        this.coroutineScope.launch { AudioQualityCollector(this@AudioQualityManager).run() }
    }

    override fun dispose() {
        coroutineScope.cancel()
    }
}
