package category

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.category.CategoryViewModel
import app1001.common.domain.model.cms.Page

/** Makes the category screen's view model for a page and the category the route names. */
fun interface CategoryViewModelFactory {
    fun create(page: Page, title: String, categoryId: String, categoryType: String): CategoryViewModel
}

/** The view-model factory of one category route: [factory] with the route's page and arguments. */
class CategoryViewModelProviderFactory(
    private val factory: CategoryViewModelFactory,
    private val page: Page,
    private val title: String,
    private val categoryId: String,
    private val categoryType: String,
) : ViewModelProvider.Factory {
    /**
     * A container's "see all" route: its query names the category, its view-all type the type;
     * the container's template only shapes the grid, which the view model does not read.
     */
    constructor(
        factory: CategoryViewModelFactory,
        page: Page,
        title: String,
        query: String,
        viewAllType: String,
        containerTemplate: String,
    ) : this(factory, page, title, query, viewAllType)

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = factory.create(page, title, categoryId, categoryType) as T
}
