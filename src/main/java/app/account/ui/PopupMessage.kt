/*
 * Data class that pairs an Int message with a LoadState type.
 */
package app.account.ui

data class PopupMessage(
    val message: Int,
    val type: LoadState
)
