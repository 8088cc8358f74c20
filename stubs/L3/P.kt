// Stands in for R8's "L3.P" (navigation NavType).
package L3

typealias P = androidx.navigation.NavType<*>
