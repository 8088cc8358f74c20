package app.collection

/** A set of ints without boxing. */
typealias IntSet = androidx.collection.MutableIntSet
