// Stands in for R8's "k6.a_2" (a Compose ui-geometry check): D whether a packed offset is specified; i packs an x and a y into an offset; b, merged under the same name, is compose-material's AlertDialog (buttons form) as compiled; d is a confirmation dialog (shown, dismiss, confirm).
package k6

object a_2 {
    /** AlertDialog(onDismissRequest, buttons, modifier, title, text, shape, backgroundColor, contentColor, properties), with its changed flags and default mask */
    @JvmStatic
    fun b(
        onDismissRequest: Any,
        buttons: Any,
        modifier: androidx.compose.ui.Modifier?,
        title: Any?,
        text: Any?,
        shape: androidx.compose.ui.graphics.Shape?,
        backgroundColor: Long,
        contentColor: Long,
        properties: androidx.compose.ui.window.DialogProperties?,
        composer: androidx.compose.runtime.Composer,
        changed: Int,
        defaults: Int,
    ) {
        lowered.Lowered.call(
            "androidx.compose.material.AndroidAlertDialog_androidKt", "AlertDialog-wqdebIU",
            onDismissRequest, buttons, modifier, title, text, shape, backgroundColor, contentColor, properties, composer, changed, defaults,
        )
    }

    @JvmStatic
    fun D(packed: Long): Boolean = packed != 0x7FC00000_7FC00000L

    @JvmStatic
    fun i(x: Float, y: Float): Long = (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xFFFFFFFFL)

    /** The confirmation dialog while [show]: its confirm runs [onConfirm], its cancel or a tap outside [onDismiss]. */
    @JvmStatic
    fun d(show: Boolean, onDismiss: Function0<*>, onConfirm: Function0<*>, composer: androidx.compose.runtime.Composer, changed: Int) =
        lowered.composeIn(composer, changed) {
            if (show) {
                androidx.compose.material.AlertDialog(
                    onDismissRequest = { onDismiss.invoke() },
                    confirmButton = { androidx.compose.material.TextButton({ onConfirm.invoke() }) { androidx.compose.material.Text(androidx.compose.ui.res.stringResource(app.R.string.confirm)) } },
                    dismissButton = { androidx.compose.material.TextButton({ onDismiss.invoke() }) { androidx.compose.material.Text(androidx.compose.ui.res.stringResource(android.R.string.cancel)) } },
                    title = { androidx.compose.material.Text(androidx.compose.ui.res.stringResource(app.R.string.details_confirm_dialog_title)) },
                    text = { androidx.compose.material.Text(androidx.compose.ui.res.stringResource(app.R.string.details_confirm_dialog_message)) },
                )
            }
        }
}
