// Stands in for R8's "H0.V_2" (Compose ui's image-vector cache callbacks, a ComponentCallbacks2).
package H0

typealias V_2 = android.content.ComponentCallbacks2
