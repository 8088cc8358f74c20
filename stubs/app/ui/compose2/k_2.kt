// Stands in for navigation-compose's ComposeNavigator under the R8 name the merged lambdas of app.ui.compose2 give it (a NavHost entry's effect key).
package app.ui.compose2

typealias k_2 = androidx.navigation.compose.ComposeNavigator
