package app.ui.actions

import androidx.compose.runtime.Composer

/**
 * A lazy layout's item body in compiled form, like PopupMessageContent: the item at [index] with
 * [key], drawn in [composer]; ComposableLambdaWrapper's kind 3 runs it again when its restart
 * scope is invalidated.
 */
interface GenericProgressingActionButton {
    fun Content(index: Int, key: Any?, composer: Composer, changedFlags: Int)
}
