// Stands in for R8's "P1.j_2" (datastore-core's Final state): a the error that ended the store.
package P1

class j_2(@JvmField val a: Throwable)
