// Stands in for R8's "V.l" (Composer.Companion): a holds Composer.Empty.
package V

import androidx.compose.runtime.Composer

object l {
    @JvmField
    val a: Any = Composer.Empty
}
