// Stands in for R8's "Ba.a_2" (the Facebook SDK's codeless event binding action type).
package Ba

enum class a_2 { CLICK, SELECTED, TEXT_CHANGED }
