// Stands in for R8's "S.u0_2" (material3 SheetValue).
package S

typealias u0_2 = androidx.compose.material3.SheetValue
