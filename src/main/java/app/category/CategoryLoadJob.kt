package app.category

import app1001.common.domain.model.Category
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

/**
 * Shows load for SHOW and trailers for every other type; this suspends until the flow ends.
 */
suspend fun CategoryViewModel.loadCategory(offset: Int) {
    uiState.update { it.copy(isLoading = true) }
    val flow = if (categoryType == Category.Type.SHOW) {
        showRepository.loadShowCategory(categoryId, offset)
    } else {
        cmsRepository.loadTrailerCategory(categoryId, offset)
    }
    flow.collect(CategoryCollector(this))
}

/**
 * The job a category screen's start event launches: loads the category [categoryId] (the view
 * model's own) from the offset its state has reached.
 */
class CategoryLoadJob(
    private val viewModel: CategoryViewModel,
    val categoryId: String,
    completion: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.loadCategory(viewModel.uiState.value.offset)
    }
}
