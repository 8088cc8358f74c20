// Stands in for R8's "S.t0_2" (material3 SheetState); its c (the anchored-drag state) is in SheetStateMembers.kt.
package S

typealias t0_2 = androidx.compose.material3.SheetState
