// Stands in for DataStore's CorruptionException (androidx.datastore.core) under its R8 name.
package P1

typealias a_2 = androidx.datastore.core.CorruptionException
