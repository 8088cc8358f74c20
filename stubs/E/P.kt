// Stands in for R8's "E.P" (foundation's internal LazyLayoutItemContentFactory, which no public type names; LazyPrefetchAccess casts it back).
package E

typealias P = Any
