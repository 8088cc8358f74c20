// Stands in for kotlin.LazyThreadSafetyMode under its R8 name.
package sc

typealias k_2 = kotlin.LazyThreadSafetyMode
