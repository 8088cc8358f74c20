// Stands in for the R8-renamed coil.ImageLoader.
package w5

typealias n_2 = coil.ImageLoader
