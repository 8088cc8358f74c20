// Stands in for R8's "L3.Y_2" (navigation's Navigator.Name annotation).
package L3

typealias Y_2 = androidx.navigation.Navigator.Name
