package scoring

/** An item with a score; higher scores come first. */
interface ScoredItem {
    fun score(): Int
}
