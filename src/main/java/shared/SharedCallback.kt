package shared

/** A callback shared by several owners, picked by [kind]; its callers name only kind 2. */
class SharedCallback(val kind: Int)
