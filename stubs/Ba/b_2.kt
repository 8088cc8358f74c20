// Stands in for R8's "Ba.b_2" (the Facebook SDK's codeless event binding mapping method).
package Ba

enum class b_2 { MANUAL, INFERENCE }
