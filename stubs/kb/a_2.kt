// Stands in for the R8-renamed dagger.hilt.components.SingletonComponent marker.
package kb

typealias a_2 = dagger.hilt.components.SingletonComponent
