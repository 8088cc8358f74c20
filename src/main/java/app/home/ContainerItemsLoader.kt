package app.home

import app1001.common.domain.model.cms.Container

/**
 * Loads the items of one [container] from the repository and hands every emission to
 * [ContainerStateCollector].
 */
internal class ContainerItemsLoader(
    private val owner: ContainersViewModel,
    private val container: Container,
    private val index: Int,
) {
    /**
     * Suspends until the repository's item flow completes, so the launching coroutine's scope sets
     * how long loading lasts.
     */
    suspend fun load() {
        owner.repository.containerItems(container, index)
            .collect(ContainerStateCollector(owner, container))
    }
}
