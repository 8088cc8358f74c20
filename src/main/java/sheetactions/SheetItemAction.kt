package sheetactions

import sheet.SheetOptions

/** An options sheet's item (kind 3 of the merged lambdas): the sheet's options act, then the sheet is dismissed. */
class SheetItemAction(private val kind: Int, private val options: SheetOptions, private val onDismiss: () -> Any?) : () -> Unit {
    override fun invoke() {
        options.select()
        onDismiss()
    }
}
