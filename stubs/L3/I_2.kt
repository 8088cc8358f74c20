// Stands in for R8's "L3.I_2" (navigation's NavGraphBuilder).
package L3

typealias I_2 = androidx.navigation.NavGraphBuilder
