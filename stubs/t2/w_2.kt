// Stands in for media3's HttpDataSource.CleartextNotPermittedException under its R8 name.
package t2

typealias w_2 = androidx.media3.datasource.HttpDataSource.CleartextNotPermittedException
