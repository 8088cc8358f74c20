package entrypoints

import javax.inject.Provider

/** The activity's entry point to the category screen's view-model factory. */
interface CategoryEntryPoint {
    val categoryViewModelFactory: Provider<*>
}
