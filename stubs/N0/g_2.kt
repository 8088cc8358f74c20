// Stands in for R8's "N0.g_2" (a semantics block's captured role): a the role.
package N0

import androidx.compose.ui.semantics.Role

class g_2(val a: Role)
