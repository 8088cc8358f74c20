package base

/** A value with the item it was worked out for. */
class PairBox(@JvmField val value: Any?, @JvmField val item: Any?)
