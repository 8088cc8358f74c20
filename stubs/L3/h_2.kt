// Stands in for R8's "L3.h_2" (navigation NavArgumentBuilder): a is its argument builder (whose c is the type), a(value) sets the default value.
package L3

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

/** The argument builder inside, as R8 named it: its c is the argument's type. */
class ArgumentBuilder(private val owner: NavArgumentBuilder) {
    var c: NavType<*>
        get() = owner.type
        set(value) { owner.type = value }
}

val NavArgumentBuilder.a: ArgumentBuilder get() = ArgumentBuilder(this)

/** defaultValue = value */
fun NavArgumentBuilder.a(value: Any?) { defaultValue = value }
