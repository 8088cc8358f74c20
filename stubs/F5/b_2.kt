// Stands in for coil's MemoryCache.Value under its R8 name.
package F5

typealias b_2 = coil.memory.MemoryCache.Value
