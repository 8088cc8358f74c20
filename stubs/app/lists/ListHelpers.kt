// Stands in for kotlin's Collection.toList, called as "app.lists.ListHelpers".
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.lists

internal object ListHelpers {
    fun collectAll(values: Collection<Any?>): List<Any?> = values.toList()
}
