// Stands in for R8's "J.X_2" member f (foundation CoreTextField's file-private CoreTextFieldRootBox, reached through its public synthetic accessor).
package J

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier

/** CoreTextFieldRootBox(modifier, manager, content) with its flags; manager is foundation's TextFieldSelectionManager (N.L_2). */
fun X_2.f(modifier: Modifier, manager: Any, content: ComposableLambda, composer: Composer, changed: Int) {
    Class.forName("androidx.compose.foundation.text.CoreTextFieldKt")
        .getMethod(
            "access\$CoreTextFieldRootBox",
            Modifier::class.java,
            Class.forName("androidx.compose.foundation.text.selection.TextFieldSelectionManager"),
            Function2::class.java,
            Composer::class.java,
            Int::class.javaPrimitiveType,
        )
        .invoke(null, modifier, manager, content, composer, changed)
}
