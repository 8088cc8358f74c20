// Stands in for R8's "L3.Z_2" (navigation Navigator).
package L3

typealias Z_2 = androidx.navigation.Navigator<out androidx.navigation.NavDestination>
