// Stands in for the R8-renamed dagger.hilt.internal.GeneratedComponent marker.
package ib

typealias c_2 = dagger.hilt.internal.GeneratedComponent
