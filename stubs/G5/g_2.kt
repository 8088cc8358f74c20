// Stands in for R8's "G5.g_2" (kotlin NoWhenBranchMatchedException).
package G5

typealias g_2 = kotlin.NoWhenBranchMatchedException
