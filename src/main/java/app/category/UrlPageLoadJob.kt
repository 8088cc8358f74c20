package app.category

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

/**
 * Loads one URL page and merges it into the state through ItemsEmitter.
 */
class UrlPageLoadJob(
    private val viewModel: ContainerViewModel,
    private val limit: Int,
    private val page: Int,
) : suspend (CoroutineScope) -> Unit {

    /** The form a launch takes it in, with the completion it is given (unused). */
    constructor(viewModel: ContainerViewModel, limit: Int, page: Int, completion: Any?) : this(viewModel, limit, page)

    override suspend fun invoke(scope: CoroutineScope) = run()

    /**
     * The emitter clears this flag on both success and failure.
     */
    suspend fun run() {
        viewModel.uiState.update { it.copy(isLoading = true) }

        viewModel.cmsRepository.loadUrlPage(viewModel.urlPath, limit, page)
            .collect(ItemsEmitter(viewModel))
    }

}
