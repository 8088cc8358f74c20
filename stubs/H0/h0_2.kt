// Stands in for R8's "H0.h0_2" (Compose ui UriHandler).
package H0

typealias h0_2 = androidx.compose.ui.platform.UriHandler
