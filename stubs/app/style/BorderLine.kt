// Stands in for foundation's BorderStroke under the invented name "app.style.BorderLine".
package app.style

typealias BorderLine = androidx.compose.foundation.BorderStroke
