// Stands in for R8's "L3.F_2" (navigation NavDestination).
package L3

typealias F_2 = androidx.navigation.NavDestination
