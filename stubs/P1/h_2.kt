// Stands in for the R8-renamed androidx.datastore.core.DataStore.
package P1

typealias h_2 = androidx.datastore.core.DataStore<*>
