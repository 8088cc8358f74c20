// Stands in for the members of R8's "androidx.compose.foundation.layout.b_2" (BoxScopeInstance, see b_2.java) that Kotlin callers reach: a is align.
@file:JvmName("BoxScopeMembers")
package androidx.compose.foundation.layout

import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

/** modifier.align(alignment), inside a Box */
fun BoxScope.a(modifier: Modifier, alignment: Alignment): Modifier = modifier.align(alignment)

/** Modifier.matchParentSize(), inside a Box */
fun BoxScope.b(): Modifier = with(this) { Modifier.matchParentSize() }
