// Stands in for Compose's DialogProperties constructor (androidx.compose.ui.window) in its lowered form: a default mask, then two flags.
package app.dialog

import androidx.compose.ui.window.DialogProperties

/**
 * Dialog properties from the lowered constructor call: bit 1 of [defaults] keeps dismissing on
 * back at its default (true); the two flags are dismissing on a click outside and the platform's
 * default width.
 */
@Suppress("FunctionName")
fun DialogSettings(defaults: Int, dismissOnClickOutside: Boolean, usePlatformDefaultWidth: Boolean): DialogProperties =
    DialogProperties(
        dismissOnBackPress = defaults and 1 != 0,
        dismissOnClickOutside = dismissOnClickOutside,
        usePlatformDefaultWidth = usePlatformDefaultWidth,
    )
