// Stands in for R8's "N3.f_2" (navigation-compose DialogNavigator).
package N3

typealias f_2 = androidx.navigation.compose.DialogNavigator
