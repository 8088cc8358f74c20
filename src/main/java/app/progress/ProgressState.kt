package app.progress

import androidx.compose.runtime.State

/**
 * A pager's progress indicator: the progress [value], the [offset] of the current page, the page
 * [index] and [count], the [scale] the last page reaches, and the optional [support] and
 * [indicator] states that enable it.
 */
class ProgressState(
    val value: State<Any?>,
    val support: State<Any?>,
    val offset: State<Any?>,
    val indicator: State<Any?>,
    val flag: State<Any?>,
    val count: State<Any?>,
    val scale: State<Any?>,
    private val currentIndex: () -> Int,
    private val currentFraction: () -> Float,
) {
    fun index(): Int = currentIndex()

    fun fraction(): Float = currentFraction()
}
