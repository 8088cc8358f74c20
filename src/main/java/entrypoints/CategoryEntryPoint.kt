package entrypoints

import javax.inject.Provider

/** The entry point through which the category screen reaches its view model's factory. */
interface CategoryEntryPoint {
    val categoryViewModelFactory: Provider<*>
}
