// Stands in for R8's "N0.v_2" (Compose ui SemanticsPropertyReceiver).
package N0

typealias v_2 = androidx.compose.ui.semantics.SemanticsPropertyReceiver
