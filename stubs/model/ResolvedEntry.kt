// Stands in for a library's resolved entry under an invented name: the pair of values an entry resolved to.
package model

data class ResolvedEntry(val first: Any?, val second: Any?)
