/*
 * Emits one movie fetch result from the owner's user asset repository, then completes, as
 * observeMovie's first combined source.
 */
package app.continuation

import kotlinx.coroutines.flow.FlowCollector

class MovieFetchCollector(private val owner: ContentFlows, private val movieId: String) : suspend (FlowCollector<Any?>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>) {
        val repo = owner.contentRepository
        val result = repo.fetchMovie(movieId)
        collector.emit(result)
    }
}
