// Stands in for Google's datatransport Transformer (the Firebase event transport, not served): turns a value into what is sent.
package com.google.android.datatransport

fun interface Transformer<T, U> {
    fun apply(input: T): U
}
