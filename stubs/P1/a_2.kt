// Stands in for the R8-renamed androidx.datastore.core.CorruptionException.
package P1

typealias a_2 = androidx.datastore.core.CorruptionException
