package app.continuation

import app1001.common.domain.model.Show

/**
 * Joins the assets fetched for a show (a Result of a list) with the show as the user's local
 * favourites keep it (null when it is not among them): a Result of the fetched show, marked as a
 * favourite when it is among them. A failed fetch passes through. [arity] and [completion] are
 * what the lambda was made with; [kind] tells variants apart.
 */
class ShowProgramCombiner(
    private val arity: Int,
    private val kind: Int,
    private val completion: Any?,
) : suspend (Any?, Any?) -> Any? {
    override suspend fun invoke(fetched: Any?, local: Any?): Any? =
        (fetched as Result<*>).mapCatching { assets ->
            val show = (assets as List<*>).filterIsInstance<Show>().first()
            if (local != null) show.copy(isFavorite = true) else show
        }
}
