// Stands in for R8's "J.H0_2" (foundation TextLinkScope): d is its private list of annotators.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE", "EXPOSED_RECEIVER_TYPE")
package J

import androidx.compose.foundation.text.TextLinkScope

typealias H0_2 = TextLinkScope

@Suppress("UNCHECKED_CAST")
val TextLinkScope.d: MutableList<Any?>
    get() = TextLinkScope::class.java.getDeclaredField("annotators").apply { isAccessible = true }.get(this) as MutableList<Any?>
