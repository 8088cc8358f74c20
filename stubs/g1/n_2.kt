// Stands in for R8's "g1.n_2" (Compose ui DialogProperties).
package g1

typealias n_2 = androidx.compose.ui.window.DialogProperties

/** Dialog properties from the lowered constructor call (a default mask, then two flags); see app.dialog.DialogSettings. */
fun n_2(defaults: Int, dismissOnClickOutside: Boolean, usePlatformDefaultWidth: Boolean): androidx.compose.ui.window.DialogProperties =
    app.dialog.DialogSettings(defaults, dismissOnClickOutside, usePlatformDefaultWidth)
