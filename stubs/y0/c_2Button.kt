// Stands in for R8's "y0.c_2" member n (a composable of a value, a click and a modifier, merged into y0.c_2; which member R8 renamed is not known from the code): the value's text, clickable.
package y0

import androidx.compose.foundation.clickable
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import lowered.composeIn

fun c_2.n(value: Any?, onClick: () -> Any?, modifier: Modifier, composer: Composer, changed: Int) = composeIn(composer, changed) {
    Text(value?.toString().orEmpty(), modifier.clickable { onClick() })
}
