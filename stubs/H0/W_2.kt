// Stands in for R8's "H0.W_2" (Compose ui's resource-id cache callbacks, a ComponentCallbacks2).
package H0

typealias W_2 = android.content.ComponentCallbacks2
