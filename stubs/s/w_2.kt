// Stands in for R8's "s.w_2" (androidx.collection MutableObjectList): a adds, c removes; a the content and b the size.
package s

import androidx.collection.MutableObjectList

typealias w_2 = MutableObjectList<Any?>

fun MutableObjectList<Any?>.a(element: Any?) {
    add(element)
}

fun MutableObjectList<Any?>.c(element: Any?) {
    remove(element)
}

val MutableObjectList<Any?>.a: Array<Any?> get() = Array(size) { get(it) }

val MutableObjectList<Any?>.b: Int get() = size
