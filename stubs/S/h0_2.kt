// Stands in for R8's "S.h0_2" (material3 ModalBottomSheetProperties).
package S

typealias h0_2 = androidx.compose.material3.ModalBottomSheetProperties
