package sorting

/** An item sorted by its key. */
class SortableItem(@JvmField val key: String, @JvmField val value: Any?)
