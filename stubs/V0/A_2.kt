// Stands in for R8's "V0.A_2" (Compose ui-text TextInputService): a its private platform service, b its private current-session reference, both reached by reflection (no public member gives them).
package V0

import androidx.compose.ui.text.input.EditCommand
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.ImeOptions
import androidx.compose.ui.text.input.PlatformTextInputService
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.TextInputService
import androidx.compose.ui.text.input.TextInputSession
import java.util.concurrent.atomic.AtomicReference

typealias A_2 = TextInputService

/** platformTextInputService */
val TextInputService.a: PlatformTextInputService
    get() = TextInputService::class.java.getDeclaredField("platformTextInputService").apply { isAccessible = true }.get(this) as PlatformTextInputService

/** _currentInputSession */
@Suppress("UNCHECKED_CAST")
val TextInputService.b: AtomicReference<TextInputSession?>
    get() = TextInputService::class.java.getDeclaredField("_currentInputSession").apply { isAccessible = true }.get(this) as AtomicReference<TextInputSession?>

/** startInput(value, imeOptions, onEditCommand, onImeActionPerformed) */
@Suppress("UNCHECKED_CAST")
fun PlatformTextInputService.b(value: TextFieldValue, imeOptions: ImeOptions, onEditCommand: Function1<*, *>, onImeActionPerformed: Function1<*, *>) =
    startInput(value, imeOptions, onEditCommand as (List<EditCommand>) -> Unit, onImeActionPerformed as (ImeAction) -> Unit)
