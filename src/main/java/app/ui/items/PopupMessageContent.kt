package app.ui.items

import androidx.compose.runtime.Composer

/**
 * A lazy layout's item body in compiled form: the item at [index] with [key], drawn in [composer];
 * ComposableLambdaWrapper's kind 1 runs it again when its restart scope is invalidated.
 */
interface PopupMessageContent {
    fun Content(index: Int, key: Any?, composer: Composer, changedFlags: Int)
}
