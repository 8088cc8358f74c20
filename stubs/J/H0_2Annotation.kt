// Stands in for R8's "J.H0_2" member b (foundation TextLinkScope's private StyleAnnotation(keys, block), reached through its public synthetic accessor).
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_RECEIVER_TYPE")
package J

import androidx.compose.foundation.text.TextLinkScope
import androidx.compose.runtime.Composer

/** StyleAnnotation(keys, block) with its flags: block annotates the text while this is composed. */
fun TextLinkScope.b(keys: Array<Any?>, block: (Any?) -> Any?, composer: Composer, changed: Int) {
    TextLinkScope::class.java
        .getMethod("access\$StyleAnnotation", TextLinkScope::class.java, Array<Any?>::class.java, Function1::class.java, Composer::class.java, Int::class.javaPrimitiveType)
        .invoke(null, this, keys, block, composer, changed)
}
