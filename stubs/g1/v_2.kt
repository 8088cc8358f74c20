// Stands in for R8's "g1.v_2" (Compose ui PopupProperties).
package g1

typealias v_2 = androidx.compose.ui.window.PopupProperties
