// Stands in for DataStore's InitializerApi (androidx.datastore.core, internal to the library): updates the data before the store's first read.
package datastore

fun interface InitializerApi<T> {
    suspend fun updateData(transform: suspend (t: T) -> T): T
}
