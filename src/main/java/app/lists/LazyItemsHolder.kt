package app.lists

/**
 * A tab row's label maker: the lowered form of a composable (index, item) -> String, called with its
 * composer and changed flags.
 */
typealias LazyItemsHolder = (Any?, Any?, Any?, Any?) -> Any?
