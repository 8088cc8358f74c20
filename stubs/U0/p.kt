// Stands in for R8's "U0.p" (Compose ui-text FontFamily.Resolver): a resolves a typeface request.
package U0

import androidx.compose.runtime.State
import androidx.compose.ui.text.font.FontFamily

typealias p = FontFamily.Resolver

fun FontFamily.Resolver.a(request: J_2): State<Any> = resolve(request.a, request.b, request.c, request.d)
