// Stands in for kotlin.Lazy under its R8 name.
package sc

typealias i_2<T> = kotlin.Lazy<T>
