// Stands in for the session replay SDK's view helpers: a view's tag test and its size check.
package views

import android.view.View

/** Whether the view's tag is [tag], or a collection or text that holds it. */
fun View.hasTag(tag: String): Boolean = when (val value = getTag()) {
    null -> false
    is Collection<*> -> tag in value
    else -> value.toString().split(' ', ',').contains(tag)
}

fun View.hasValidDimensions(): Boolean = width > 0 && height > 0
