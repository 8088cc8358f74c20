package ordering

/** A value with its position in the order it was given. */
class OrderedItem(@JvmField val index: Int, @JvmField val value: Any?)
