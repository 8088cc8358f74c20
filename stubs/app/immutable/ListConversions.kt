// Stands in for kotlinx-collections-immutable's toImmutableList, called as "app.immutable.ListConversions".
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.immutable

internal object ListConversions {
    fun toImmutableList(list: List<Any?>) = kotlinx.collections.immutable.persistentListOf<Any?>().addAll(list)
}
