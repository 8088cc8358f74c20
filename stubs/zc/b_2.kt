// Stands in for R8's "zc.b_2" (the Kotlin runtime's enumEntries factory).
package zc

import kotlin.enums.EnumEntries

fun <E : Enum<E>> b_2(entries: Array<E>): EnumEntries<E> = EnumEntriesFactory.of(entries)
