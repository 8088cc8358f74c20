package config

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/** The page size that the grids load with: its current value and its updates. */
class CoroutineDispatchers(initialPageSize: Int = DEFAULT_PAGE_SIZE) {
    private val size = MutableStateFlow(initialPageSize)

    val pageSizeUpdates: StateFlow<Int> = size

    fun pageSize(): Int = size.value

    fun updatePageSize(pageSize: Int) {
        size.value = pageSize
    }

    companion object {
        const val DEFAULT_PAGE_SIZE = 20
    }
}
