package app.ui.compose

import app.continuation.ConfigurationProvider

/** The configuration calls the plans screen refreshes through; [provider] makes them when first used. */
class ConfigEndpoints(val provider: ScopedInstance<ConfigurationProvider>)

/** One [T], made by [create] the first time [instance] is read. */
class ScopedInstance<T>(create: () -> T) {
    val instance: T by lazy(create)
}
