package sourceconfig

import javax.inject.Provider

/** Hands a new source's config to the analytics collector, if there is one, and to [stateHolder]. */
class SourceConfigUpdater(val collectorProvider: Provider<Any?>, val stateHolder: SourceStateHolder)

/** Holds the value the source's config gives it. */
class SourceStateHolder {
    var value: Any? = null

    fun update(value: Any?) {
        this.value = value
    }
}
