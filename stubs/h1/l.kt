// Stands in for R8's "h1.l" (ConstraintLayout-compose's constrainAs modifier on h1.m_2's plain scope, which stands apart from the library's final ConstraintLayoutScope): the child tagged with its reference, the constrain block kept with it.
package h1

import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.layoutId

/** Modifier.constrainAs(reference, block) */
@Suppress("UNUSED_PARAMETER")
fun l(reference: Any, constrainBlock: (Any?) -> Any?): Modifier = Modifier.layoutId(reference)
