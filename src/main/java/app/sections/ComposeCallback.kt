package app.sections

/**
 * The content type of a lazy list's items, by index. Kind 4 (a season's episodes) gives none, so
 * every row may reuse any other's composition.
 */
class ComposeCallback(val items: List<*>, val kind: Int) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = null
}
