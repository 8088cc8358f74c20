// Stands in for a library's entry resolution types under invented names: an entry is ready (a pair of values) or pending (resolved on demand).
package resolver

import model.ResolvedEntry

interface Entry

class ReadyEntry(val first: Any?, val second: Any?) : Entry

class PendingEntry : Entry

fun interface EntryResolver {
    suspend fun resolve(): ResolvedEntry?
}
