package sheetactions

import sheetstate.SheetContentState

/** A bottom sheet's button action ([kind] 9 of the merged lambdas): the sheet's [content], its state, and [onDismiss], which the click runs. */
class ActionEffect(
    val content: SheetContentState,
    val sheetState: S.t0_2,
    val onDismiss: () -> Unit,
    val kind: Int,
) : () -> Unit {
    override fun invoke() = onDismiss()
}
